/*
 * Feeds a flow of loading states carrying HubItem lists into PublicationsFragment's sections list
 * while the given owner is resumed. Collection restarts each time the owner reaches RESUMED, and
 * each value received is applied by a fresh SectionsUpdater.
 */
package app.publications.hub

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.evsanor.pressreader.android.view.LoadingStatusView
import com.pacificmagazines.newidea.R
import app.adapters.SectionsAdapter
import com.evsanor.pressreader.android.publications.model.HubItem
import loading.bindLoadingStatus
import app.auth2.LoadState

internal class ViewModelCollector(
  private val lifecycleOwner:  LifecycleOwner,
  private val flow:            kotlinx.coroutines.flow.Flow<LoadState<List<HubItem>>>,
  private val fragment:        PublicationsFragment)
  {
  /**
   * Suspends until the lifecycle is destroyed, so it must be launched from a coroutine.
   */
  suspend fun collect()
    {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
      SectionsCollector(flow,fragment).collect()
      }
    }


  private class SectionsCollector(
    private val flow:     kotlinx.coroutines.flow.Flow<LoadState<List<HubItem>>>,
    private val fragment: PublicationsFragment)
    {
    suspend fun collect()
      {
      b0.c_2.v(flow) {
        SectionsUpdater(it,fragment).update()
        }
      }


    private class SectionsUpdater(
      private val value:    LoadState<List<HubItem>>,
      private val fragment: PublicationsFragment)
      {
      fun update()
        {
        // While loading is shown, an adapter of 4 to 6 items has its first four rows redrawn: 5
        // items updates rows 0 to 3, while 3 or 7 items updates nothing.
        if(fragment.showLoading.value)
          {
          fragment.sectionsAdapter?.run {
            if(itemCount in 4..6) notifyItemRangeChanged(0,4)
            }
          }

        val  list         = value.value ?: emptyList()
        fragment.sectionsList?.run {
          // Before an adapter exists, the list is laid out once just before its next draw, when
          // its size is known; after that, the sections are replaced in place.
          if(fragment.sectionsAdapter == null)
            androidx.core.view.OneShotPreDrawListener.add(this,SectionsLayoutRunnable(this,fragment,this,list))
          else
            fragment.sectionsAdapter?.setSections(list,this.context)
          }

        fragment.view?.run {
          bindLoadingStatus(value,findViewById<LoadingStatusView>(R.id.publications_loading_status_view),fragment.activity?.getString(R.string.loading_publications))
          }
        // True for both a null value and an empty list; the clearing goes through the list's
        // attached adapter, not fragment.sectionsAdapter.
        if(value.value?.isEmpty() != false)
          {
          fragment.sectionsList?.run {
            val  sectionsAdapter = (this.adapter as? SectionsAdapter)
            sectionsAdapter?.sections?.clear()
            }
          }
        }
      }
    }
  }
