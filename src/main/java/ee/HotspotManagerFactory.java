/*
 * Provider that builds one of two objects from six injected providers, chosen by kind. Kind 0
 * builds a HotspotManager, passing the sixth provider through pn.b_2.a to get the lazy config
 * handle the constructor takes; any other kind builds an ArticleManager. Each get call constructs
 * a new instance. The providers must be given in the same order as the target constructor's
 * parameters.
 */
package ee;

import android.content.Context;

import app.books.BookDataSource;

import app.dispatch.IssueRepository;

import kg.ArticleCache;
import kg.ArticleLoader;
import kg.ArticleStore;

import lg.ArticleManager;

import app.download.PushManager;

import app.settings.AppConfig;
import app.settings.UserSettings;

import app.auth2.NotificationHelper;
import app.auth2.ServiceReachabilityManager;

public final class HotspotManagerFactory implements javax.inject.Provider {



	@Override
	public final Object get() {

		switch (kind) {
		case 0:
			// Each cast throws ClassCastException if a provider supplies a different type.
			return new HotspotManager((Context)first.get(), (ServiceReachabilityManager)second.get(), (AppConfig)third.get(), (UserSettings)fourth.get(), (NotificationHelper)fifth.get(), pn.b_2.a(sixth));
		default:
			return new ArticleManager((IssueRepository)first.get(), (BookDataSource)second.get(), (ArticleStore)third.get(), (ArticleCache)fourth.get(), (ArticleLoader)fifth.get(), (PushManager)sixth.get());
		}
	}

	;

	public final int kind;
	public final javax.inject.Provider first;
	public final javax.inject.Provider second;
	public final javax.inject.Provider third;
	public final javax.inject.Provider fourth;
	public final javax.inject.Provider fifth;
	public final javax.inject.Provider sixth;

	public HotspotManagerFactory(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third, javax.inject.Provider fourth, javax.inject.Provider fifth, javax.inject.Provider sixth, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
		this.sixth = sixth;
	}

}
