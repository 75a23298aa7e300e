package publicationlist

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import app.auth2.LoadState
import app.component2.AppContainer
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import dispatch.DispatchConsumer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import model.Newspaper

/**
 * The publications list: the catalog titles of a filter, loaded off the main thread into [state];
 * a failed load becomes an error state (DispatchConsumer kind 18).
 */
class PublicationsViewModel @JvmOverloads constructor(
    @JvmField val resources: Resources = AppContainer.getInstance().context.resources
) : ViewModel() {

    @JvmField
    val state = androidx.lifecycle.v_2<LoadState<List<Newspaper>>>()

    private val disposables = CompositeDisposable()

    fun load(filter: NewspaperFilter) {
        state.k(LoadState.LoadStateLoading<List<Newspaper>>(state.d()?.data, 3))
        disposables.add(
            Single.fromCallable { AppContainer.getInstance().getNewspaperProvider().filter(filter, null) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ items -> state.k(LoadState.Success<List<Newspaper>>(items, false)) }, DispatchConsumer(this, 18))
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
