package kuo.android.app.model

/** Posted on RxBus3 when a member signs in or registers (LoginActivity, RegisterActivity); pages waiting for a sign-in refresh on it. */
class LoginRxMessage
