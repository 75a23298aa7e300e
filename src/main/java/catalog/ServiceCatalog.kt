package catalog

import app.reader.newspaper.CatalogRegistry
import com.evsanor.pressreader.android.core.Service

/** The catalog of one service, as the screens that reload it see it. */
object ServiceCatalog {
    /** Marks the service's catalog out of date (with force, whatever its age), so the next read loads it again. */
    @JvmStatic
    fun invalidate(service: Service, force: Boolean) {
        CatalogRegistry.getOrCreate(service, false)?.refreshIfStale(force)
    }
}
