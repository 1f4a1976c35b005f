package kuo.android.app.page.category

/**
 * direction defaults to "desc". As a data class, equals and hashCode include direction and icon,
 * so the setters change both.
 */
data class SortTabItem(private val title:String, private val name:String, private var direction:String = "desc", private var icon:Int? = null)
{
    fun getTitle():String{ return title }
    fun getName():String{ return name }
    fun getDirection():String{ return direction }
    fun getIcon():Int?{ return icon }
    fun setDirection(direction:String){ this.direction = direction }
    fun setIcon(icon:Int?){ this.icon = icon }
}
