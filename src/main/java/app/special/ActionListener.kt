package app.special

/** The variable of the special list layout (GridListBinding); no binding expression calls it. */
interface ActionListener
