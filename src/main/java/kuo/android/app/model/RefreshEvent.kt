package kuo.android.app.model

/** Posted on RxBus3 after a sign-in: the pages showing member data reload (a bus delivers by class). */
class RefreshEvent
