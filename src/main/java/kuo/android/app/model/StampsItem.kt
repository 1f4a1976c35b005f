package kuo.android.app.model

/** The index page's row that shows the stamp campaign (StampsCampaignView). */
class StampsItem
