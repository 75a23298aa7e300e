/*
 * Routes click events from many screens through one View.OnClickListener: the constructor stores a
 * target object and an integer type code, and onClick casts the target to the class that code
 * expects before calling into it. Callers must pair each code with the matching target type, since
 * a mismatch throws ClassCastException only when the view is clicked. Any code without its own
 * branch falls to the else branch, which treats the target as a NestedPageFragment and asks its
 * router to go back. Most branches forward a single call, while codes 4, 5, 16, 22 and 27 hold
 * their own multi-step logic.
 */
package app.presenters

import android.view.View
import android.widget.SeekBar
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import app.account2.AccountFragment
import main.MainViewModel
import account.details.AccountDetailsAction
import account.details.AccountDetailsFragment
import screens.ClosableActivity
import app.ralraro.RalraRoMenuHandler
import ralraro.RalraRoTextViewFragment
import blocks.ArticleSpacerBlock
import catalog.CatalogFragment
import app.di.Injector
import app.handlers.ReaderMenuSelectionHandler
import articles.ArticleImage
import library.MyLibraryViewModel
import app.listeners.ToolbarListener
import app.navigation.NestedPageFragment
import app.pages.ChildPageFragment
import app.pages.OptionsDialog
import app.popup.DropdownPopup
import app.publicationdetails.PublicationDetailsFragment
import app.ui.publications.PublicationsFragment
import text.FontSizeController
import common.Resource
import app.screens.PublicationsScreen
import app.settings.SettingsItemHandler
import app.status.StatusFragment
import app.subscription.SubscriptionDialog
import app.tasks.BackgroundTasks
import app.toolbar.ReaderToolbarView
import com.evsanor.pressreader.android.accounts.registration.view.CreateAccountView
import com.evsanor.pressreader.android.accounts.registration.view.RequestUserInfoView
import com.evsanor.pressreader.android.core.GetIssuesResponse
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle
import com.evsanor.pressreader.android.iap.IapProduct
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo
import com.evsanor.pressreader.android.oem.fragment.kym.KymWebViewerFragment
import com.evsanor.pressreader.android.pageslider.PageSliderView
import com.evsanor.pressreader.android.publications.view.FeaturedPublicationsHeaderView
import com.evsanor.pressreader.android.publications.view.PublicationsFilterView
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView
import com.evsanor.pressreader.android.reading.nativeflow.comments.CommentsThreadView
import com.evsanor.pressreader.android.reading.nativeflow.dialog.CopyArticleView
import com.evsanor.pressreader.android.reading.simple.ArticleImages
import com.evsanor.pressreader.android.search.SearchView
import com.pacificmagazines.newidea.R
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * target is held as Any and cast on every click, so the same instance serves every code and
 * nothing is checked at construction.
 */
class ClickDispatcher(val target:Any, val type:Int) : View.OnClickListener{
   override fun onClick(view:View){
       when(type){
           0     ->{(target as MainViewModel).proceed(true, false)}
           1     ->{val t=target as CreateAccountView;t.listener.onCreateAccountClicked()}
           2     ->{val t=target as RequestUserInfoView;t.listener.onContinueClicked()}
           3     ->{(target as AccountDetailsFragment).onInputChange(AccountDetailsAction.Save)}
           4     ->{val t=target as RalraRoTextViewFragment
                        val readerViewModel = t.dataProvider.reader
                        val context = view.context
                        val theme = ContextThemeWrapper(context,R.style.Theme_Pressreader)
                        // findFirstVisibleItemPosition returns -1 when nothing is laid out, so the
                        // range check below skips spacer selection in that case while the menu
                        // still opens.
                        val currentPosition = (t.layoutManager.findFirstVisibleItemPosition())
                        val auxAdapter=t.adapter
                        if (currentPosition >= 0 && currentPosition < auxAdapter.itemCount) {
                            // select the last spacer block up to and including the visible position
                            val list=auxAdapter.data
                            // Example: first visible position 5 looks at items 0 to 5; if spacers
                            // sit at 1 and 3, the one at 3 is selected, and with no spacer in that
                            // range nothing is selected.
                            val lastSpacerItem=list.asSequence()
                                .take(currentPosition+1)
                                .map { it.block }
                                .lastOrNull { it is ArticleSpacerBlock } as ArticleSpacerBlock?
                            val spacerId=lastSpacerItem?.anchorId
                            if (spacerId != null) {
                                readerViewModel.selectBlock(spacerId)
                            }
                        }
                    // The menu handler and the selection handler share the same reader view model,
                    // so the selected block above is what the chosen menu action sees.
                    val listAdapter = RalraRoMenuHandler(readerViewModel,t)
                    val cmb = DropdownPopup(theme, listAdapter)
                    // below line of code is to add animation for this pop dialog.
                    if(pp.h_2.u()){
                        cmb.setAnimationStyle(R.style.DropdownPopupAnimation)
                    }
                    cmb.showAsDropDown(view)//show dropDown under the Button

                    cmb.setOnItemSelected(ReaderMenuSelectionHandler(readerViewModel))}
           5     ->{val viewModel=(target as StatusFragment).getViewModel()
                    val loadState=viewModel.loadState
                    // Both halves of loadState are set to Loading together whenever the pp.d0_2.V
                    // check holds for either one.
                    if(pp.d0_2.V(loadState.primary)||pp.d0_2.V(loadState.secondary)){
                        val state=viewModel.loadState
                        state.primary=Resource.Loading()
                        state.secondary=Resource.Loading()
                    }
                    // A failed submit is moved back to Loading and retryEvent is fired; load()
                    // then runs whether or not either reset happened.
                    if(viewModel.submitState is Resource.Failure<*>){
                        viewModel.submitState=Resource.Loading()
                        viewModel.retryEvent.call()
                    }
                    viewModel.load()}
           6     ->{(target as ClosableActivity).finish()}
           7     ->{(target as OptionsDialog).listener?.onCloseClicked()}
           8     ->{(target as ChildPageFragment).getRouterFragment()?.handleBack()}
           9     ->{KymWebViewerFragment.onCloseClick((target as KymWebViewerFragment), view)}
           // Router history is always cleared; the router is removed from the page controller only
           // when the fragment is not embedded.
           10    ->{val t=target as AccountFragment
                    t.childRouterFragment.clearHistory()
                    if(!t.isEmbedded){
                        t.getPageController().removeRouter(t.childRouterFragment)
                    }}
           11    ->{(target as CatalogFragment).getViewModel().refresh()}
           12    ->{val viewModel=(target as PublicationsFragment).viewModel
                    viewModel.screenEvents.dispatch(PublicationsScreen.PublicationsSearch)
                    viewModel.onSearchRequested()}
           // Every item is added to the selection and the listener receives the whole resulting
           // collection.
           13    ->{val t=target as MyLibraryViewModel;t.selectedItems.addAll(t.items);t.selectionListener.onSelectionChanged(t.selectedItems)}
           14    ->{(target as PageSliderView).setExpanded(true)}
           // The activity is read before dismiss(), and the purchase starts only when the
           // subscription state is not yet handled and is available.
           15    ->{val t=target as SubscriptionDialog;val globalActivity= t.getActivityAsBase();t.dismiss();if(!t.getSubscriptionState().isHandled&&t.getSubscriptionState().isAvailable())t.startPurchase(globalActivity,false)}
           16    ->{val t=target as PublicationDetailsFragment
                    // Open access skips payment entirely and opens the title with a NewspaperInfo
                    // that carries only the cid.
                    if(t.config.reading.isOpenAccess){
                        val info=NewspaperInfo()
                        info.cid=t.viewModel.cid
                        t.openNewspaper(info,false,true,true)
                    } else {
                        val pageController=Injector.getInstance().getPageController()
                        val dialogRouter=t.getDialogRouter()
                        val response=GetIssuesResponse()
                        val viewModel=t.viewModel
                        // bundles that can be bought for this title or that include it
                        val bundles=viewModel.cid?.let { cid ->
                            (pp.d0_2.o(viewModel.catalogRepository.bundles.currentValue()) as List<Bundle>?)?.let { all ->
                                val cids=listOf(cid)
                                // Because && binds tighter than ||, a bundle is kept when it has a
                                // productId and is purchasable, or when it contains this title; a
                                // bundle with no productId that contains the cid is still kept.
                                all.filter { bundle ->
                                    val hasProduct=bundle.productId != null
                                    val purchasable=bundle.isPurchasable()
                                    val containsTitle=bundle.containsTitles(*cids.toTypedArray())
                                    hasProduct && purchasable || containsTitle
                                }
                            }
                        }
                        // A null cid or a null bundle list leaves bundles null, so products is
                        // null and setProducts receives null.
                        val products=bundles?.map { bundle ->
                            IapProduct(bundle.id, bundle.productId, bundle.name, bundle.isRecurring, bundle.hasTrial, bundle.expiryDate)
                        }
                        response.setProducts(products)
                        // The payment dialog reads the response under the key get_issues_result;
                        // the analytics event is sent after the dialog is requested.
                        pageController.showPaymentOptions(dialogRouter, bundleOf("get_issues_result" to response))
                        Injector.getInstance().analytics.trackEvent("subscribe_to_read")
                    }}
           17    ->{(target as FeaturedPublicationsHeaderView).listener?.onShowAllClicked()}
           18    ->{(target as PublicationsFilterView).listener?.onFilterClicked()}
           19    ->{ArticleDetailsView.onHeaderClick((target as ArticleDetailsView))}
           // The same button toggles: with the add-comment view showing it posts the comment and
           // passes any non-null result to disposables.c, otherwise it opens the add-comment view.
           20    ->{if((target as CommentsThreadView).isAddCommentShowing)(target as CommentsThreadView).addCommentView.post()?.let { (target as CommentsThreadView).disposables.c(it) } else (target as CommentsThreadView).openAddComment()}
           21    ->{(target as CopyArticleView.Listener).onCancel()}
           22    ->{val seekBar=target as SeekBar
                    FontSizeController.resetToDefault()
                    // the middle of the bar stands for the default size
                    val middle=(seekBar.max+1)/2
                    seekBar.progress=Injector.getInstance().getReaderSettings().getFontSizeStep()+middle}
           23    ->{(target as ReaderToolbarView).primaryButton.callOnClick()}
           24    ->{(target as ToolbarListener).onModeSelected(true)}
           // The image comes from the clicked view's tag; a null tag passes null, and a tag of
           // another type throws.
           25    ->{(target as ArticleImages).listener?.onImageClick((view.tag as ArticleImage?))}
           26    ->{(target as SearchView).expand(true)}
           27    ->{val handler=target as SettingsItemHandler
                    // Clearing first drops any earlier cache or refresh subscriptions so repeated
                    // clicks do not stack them; the two new ones are added to the same host
                    // collection.
                    handler.host.disposables.clear()
                    val disposables=handler.host.disposables
                    val cacheService=Injector.getInstance().getCacheService()
                    disposables.add(Completable.fromAction(cacheService::clear).subscribeOn(Schedulers.io()).subscribe())
                    val callbackDisposables=handler.host.disposables
                    // onErrorComplete turns a failure into completion, so refresh() runs on the
                    // main thread whether the background work succeeds or fails.
                    val observer=BackgroundTasks.start(4)
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorComplete()
                        .subscribe { handler.refresh() }
                    callbackDisposables.add(observer)}
           else  ->{(target as NestedPageFragment).getRouterFragment()?.handleBack()}
       }
   }
}
