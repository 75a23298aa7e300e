package app.thumbnail

import app.reader.newspaper.IssueInfo
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import newspapers.NewspaperThumbnailParams
import subscriptions.UserSubscription

/** The cover of a title in a publications list row: never a preview, listed with all titles. */
class ThumbnailParams(
    newspaper: IssueInfo,
    subscription: UserSubscription,
    baseUrl: String,
    width: Int,
    height: Int,
    forceFullSize: Boolean,
    fullWidth: Boolean
) : NewspaperThumbnailParams(newspaper, subscription, baseUrl, width, height, forceFullSize, false, fullWidth, NewspaperFilter.Mode.All)
