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

/**
 * kind picks the product: 0 builds a HotspotManager, any other value an ArticleManager. Each
 * provider is read on every get, so the providers decide whether dependencies are shared.
 */
public final class HotspotManagerFactory implements bp.a_2 {



	@Override
	public final Object get() {

		switch (kind) {
		case 0:
			// The sixth provider is passed through pn.b_2.a rather than read here. The manager
			// reads it through configProvider.get() when needed.
			return new HotspotManager((Context)first.get(), (ServiceReachabilityManager)second.get(), (AppConfig)third.get(), (UserSettings)fourth.get(), (NotificationHelper)fifth.get(), pn.b_2.a(sixth));
		default:
			return new ArticleManager((IssueRepository)first.get(), (BookDataSource)second.get(), (ArticleStore)third.get(), (ArticleCache)fourth.get(), (ArticleLoader)fifth.get(), (PushManager)sixth.get());
		}
	}

	;

	public final int kind;
	public final bp.a_2 first;
	public final bp.a_2 second;
	public final bp.a_2 third;
	public final bp.a_2 fourth;
	public final bp.a_2 fifth;
	public final bp.a_2 sixth;

	public HotspotManagerFactory(bp.a_2 first, bp.a_2 second, bp.a_2 third, bp.a_2 fourth, bp.a_2 fifth, bp.a_2 sixth, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
		this.sixth = sixth;
	}

}
