/*
 * Reads the build's string, boolean and integer resources in the AppConfig constructor and turns
 * them into groups of settings objects that the rest of the app reads through public fields. The
 * constructor works in dependency order. AppMode comes first, because offline and simplified-SDK
 * modes switch many features off. FeatureFlags and the other resource groups follow. A closing
 * pass then builds derived groups, copies values into second field names and resolves an
 * unrecognised news feed API. Nested enums turn resource values into constants through factories,
 * and each non-empty factory returns a fixed constant when nothing matches. The data-style groups
 * base equals, hashCode and toString on the values their constructors set, not on fields assigned
 * afterwards, and static state (the ClientInfo objects written by updateDeviceInfo, the storage
 * and urls helpers, and databaseName) is shared by every instance.
 */
package app.settings;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;

import androidx.fragment.app.h0_2;

import analytics.ClientInfo;
import util.Density;
import common.ServiceHolder;
import util.StringBuilderFactory;
import parsing.NumberParser;
import pp.i_2;

import com.google.gson.JsonObject;
import com.pacificmagazines.newidea.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.UUID;

/**
 * Every public field is filled by the single constructor. The groups it builds are plain holders
 * with mostly mutable fields, so any code holding this object sees later assignments made to them.
 * Nothing recomputes a derived value, such as search.canSearch or appMode.purchasesEnabled, after
 * one of its sources changes.
 */
public final class AppConfig {
    /**
     * Process-wide and never assigned in this class. DatabaseNameHolder.getDatabaseName returns it
     * once it is non-null and otherwise ends in a throw, so it has to be set before that method is
     * first called.
     */
    public static String databaseName;
    /**
     * A single shared holder whose only method reads databaseName. It keeps no state of its own,
     * so every caller sees the same static value.
     */
    public static final DatabaseNameHolder databaseNameHolder = new DatabaseNameHolder();

    /**
     * Every resource read goes through this context. It is kept exactly as passed, whereas Storage
     * swaps in the application context before the static storage field holds it.
     */
    public final Context context;
    public final String appName;

    public final AppBuild appBuild;
    /**
     * Built before the feature flags because isOfflineMode and isSdkSimplifiedMode veto several of
     * them: search, user channel, news feed, bookmarks, favourites, comments and the navigation
     * panel. Those vetoes need its values to exist when they are computed.
     */
    public final AppMode appMode;
    public final SdkModeOptions sdkModeOptions;
    /**
     * Holds the resource flags with the mode vetoes already applied. reading, features, search,
     * collections, hotspots, billing and oemBuildParams.skipLibraryHubPage all read it, so it must
     * exist before they are built.
     */
    public final FeatureFlags featureFlags;
    public final NavigationOptions navigationOptions;
    public final CatalogSettings catalogSettings;
    public final SettingsOptions settingsOptions;
    public final AnalyticsSettings analyticsSettings;
    public final AboutInfoSettings aboutInfoSettings;
    public final ReadingSettings readingSettings;
    public final PublicationsHubBannersSettings publicationsHubBannersSettings;
    /**
     * Built after featureFlags, whose isBookmarksEnabled can force skipLibraryHubPage on. Its news
     * feed API fallback and its later-named fields are completed after construction, further down
     * the constructor.
     */
    public final OemBuildParams oemBuildParams;
    public final OnboardingSettings onboardingSettings;

    /**
     * For any instance built here, its three variants are 0; see the three-argument
     * ExperimentSettings constructor.
     */
    public final ExperimentSettings experimentSettings;

    public final AdvertisementSettings advertisementSettings;

    /**
     * Nothing in the constructor assigns it, so it is still null when the constructor calls
     * applyLocale, and that call returns at once. Code that assigns a locale later has to call
     * applyLocale itself for the new locale to apply.
     */
    public Locale locale;

    /**
     * Reads every setting in one pass. A missing resource, or non-numeric text where
     * Integer.parseInt is used, makes the constructor throw; by then ClientInfo has already been
     * updated, but no static storage or urls helper has been replaced. The statements run in
     * dependency order, so a new setting that reads another group has to be placed after that
     * group is assigned.
     */
    public AppConfig(Context context) {
        i_2.f(context, "context");
        this.context = context;
        // The display name comes from R.string.app_name and is kept for the life of the object; it
        // is not reread if the locale changes.
        String appName = context.getString(R.string.app_name);
        i_2.e(appName, "context.getString(R.string.app_name)");
        this.appName = appName;
        // Runs first and uses only the context, so it does not depend on any setting below. It
        // replaces the ClientInfo device, os, app and session objects, which gives every new
        // AppConfig a fresh session id.
        updateDeviceInfo();
        // 0 means Google Play services are available
        int playServicesStatus = com.google.android.gms.common.GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context);
        String appId = context.getString(R.string.app_id);
        i_2.e(appId, "context.getString(R.string.app_id)");
        // Each flag is true when the app id matches one fixed application id through ds.p_2.m1.
        // The catalog update interval and appBuild.enabled, set further down, depend on these two
        // flags.
        this.appBuild = new AppBuild(ds.p_2.m1(appId, "com.evsanor.kioskoymas.android.hc", false), ds.p_2.m1(appId, "uk.co.thetimes.epaper", false));
        // These four mode switches are resource booleans read with getBoolean, unlike most feature
        // switches below, which are strings parsed with Boolean.parseBoolean.
        boolean smartEdition = context.getResources().getBoolean(R.bool.smart_edition);
        boolean offlineMode = context.getResources().getBoolean(R.bool.offline_mode);
        boolean sdkMode = context.getResources().getBoolean(R.bool.sdk_mode);
        boolean sdkSimplified = context.getResources().getBoolean(R.bool.sdk_simplified);
        // The instant-app flag is asked of the Play services InstantApps wrapper at run time; the
        // other four flags are the resource booleans just read.
        this.appMode = new AppMode(smartEdition, com.google.android.gms.common.wrappers.InstantApps.isInstantApp(context), offlineMode, sdkMode, sdkSimplified);
        // Assigned after construction because the AppMode constructor takes only five flags, so
        // this field is not part of AppMode's equals, hashCode or toString.
        this.appMode.isFreeTrial = this.context.getResources().getBoolean(R.bool.free_trial_mode);
        // Integer.parseInt throws NumberFormatException for non-numeric text, an empty string
        // included, and that aborts the whole constructor.
        int authTypeValue = Integer.parseInt(context.getString(R.string.sdk_auth_type));
        AuthType authType = null;
        // Matches the parsed number against each AuthType's value. 0 gives JWT and 1 gives
        // ServiceName; any other number, such as 2, leaves authType null, and SdkModeOptions
        // stores that null as is.
        for (AuthType candidate : AuthType.values()) {
            if (candidate.getValue() == authTypeValue) {
                authType = candidate;
                break;
            }
        }
        // Eleven positional arguments in the SdkModeOptions parameter order. Nine of them are
        // booleans, so swapping two compiles without complaint and silently moves one button
        // setting onto another.
        this.sdkModeOptions = new SdkModeOptions(context.getResources().getBoolean(R.bool.sdk_allow_add_account), context.getResources().getBoolean(R.bool.sdk_disable_suggest_install_pressreader), context.getResources().getBoolean(R.bool.sdk_exit_button), context.getResources().getBoolean(R.bool.sdk_homefeed_button), context.getResources().getBoolean(R.bool.sdk_catalog_button), context.getResources().getBoolean(R.bool.sdk_mylibrary_button), context.getResources().getBoolean(R.bool.sdk_accounts_button), context.getResources().getBoolean(R.bool.sdk_settings_button), context.getResources().getBoolean(R.bool.sdk_bookmarks_button), context.getString(R.string.sdk_exit_button_text), authType);
        // Boolean.parseBoolean yields true only for the text true, in any letter case. Values such
        // as yes, 1 or an empty string all read as false. This holds for every string-typed flag
        // in this constructor.
        boolean socialSignin = Boolean.parseBoolean(this.context.getString(R.string.enable_social_signin));
        boolean pianoSignin = Boolean.parseBoolean(this.context.getString(R.string.enable_piano_signin));
        boolean gigyaEnabled = Boolean.parseBoolean(this.context.getString(R.string.gigya_enabled));
        // SmartFlow needs both the module-included resource boolean and the string flag; either
        // one being false switches it off.
        boolean smartFlow = this.context.getResources().getBoolean(R.bool.smart_flow_module_included) && Boolean.parseBoolean(this.context.getString(R.string.smart_flow_enabled));
        boolean interestSearch = Boolean.parseBoolean(this.context.getString(R.string.is_interest_search_enabled));
        // Offline mode overrides the string: with offline_mode true, smart search is off whatever
        // smart_search_enabled says. The user channel, news feed and bookmarks below follow the
        // same rule.
        boolean smartSearch = Boolean.parseBoolean(this.context.getString(R.string.smart_search_enabled)) && !this.appMode.isOfflineMode;
        boolean userChannel = Boolean.parseBoolean(this.context.getString(R.string.user_channel_enabled)) && !this.appMode.isOfflineMode;
        // Three conditions: the string flag, then either the phone resource flag or a
        // Density.screenLayoutSize of at least 3, then not offline. Example: string true, phone
        // flag false and layout size 2 give false; the same build on a layout size of 3 gives
        // true.
        boolean newsfeed = Boolean.parseBoolean(this.context.getString(R.string.newsfeed_enabled)) && (this.context.getResources().getBoolean(R.bool.newsfeed_enabled_phone) || Density.screenLayoutSize >= 3) && !this.appMode.isOfflineMode;
        // Bookmarks are also vetoed by the simplified SDK mode. Their final value feeds
        // skipLibraryHubPage, collections.disabled and Features.collectionsEnabled, so this one
        // veto reaches all three.
        boolean bookmarks = Boolean.parseBoolean(this.context.getString(R.string.bookmarks_enabled)) && !this.appMode.isOfflineMode && !this.appMode.isSdkSimplifiedMode;
        boolean bookmarksDialog = Boolean.parseBoolean(this.context.getString(R.string.bookmarks_dialog_enabled));
        boolean bookmarksPageSets = Boolean.parseBoolean(this.context.getString(R.string.bookmarks_pagesets_enabled));
        boolean rateUsDisabled = Boolean.parseBoolean(this.context.getString(R.string.rate_us_disable));
        // Needs both the resource flag and Play services being available (status 0), so a build
        // with enable_google_play true still reports false on a device without those services.
        boolean googlePlay = this.context.getResources().getBoolean(R.bool.enable_google_play) && playServicesStatus == 0;
        boolean hotspots = Boolean.parseBoolean(this.context.getString(R.string.hotspots_enable));
        // Boxed here and unboxed with booleanValue() when passed to FeatureFlags. The simplified
        // SDK mode vetoes favourites, just as it vetoes comments below.
        Boolean isFavouriteEnable = Boolean.valueOf(Boolean.parseBoolean(this.context.getString(R.string.favourites_enabled)) && !this.appMode.isSdkSimplifiedMode);
        Boolean isBrazeCardsEnable = Boolean.valueOf(Boolean.parseBoolean(this.context.getString(R.string.braze_cards_enabled)));
        // Unlike the vetoes above, this is an OR: the simplified SDK mode forces sharing to be
        // hidden even when hide_sharing is false.
        boolean hideSharing = Boolean.parseBoolean(this.context.getString(R.string.hide_sharing)) || this.appMode.isSdkSimplifiedMode;
        boolean vote = Boolean.parseBoolean(this.context.getString(R.string.vote_enabled));
        Boolean isCommentsEnable = Boolean.valueOf(Boolean.parseBoolean(this.context.getString(R.string.comments_enabled)) && !this.appMode.isSdkSimplifiedMode);
        boolean beacons = Boolean.parseBoolean(this.context.getString(R.string.beacons_enabled));
        boolean translate = Boolean.parseBoolean(this.context.getString(R.string.translate_enabled));
        // A comma-separated resource list of cids. Each entry is normalised in the loop below
        // before the list is handed to the feature flags.
        String screenshotDisabledCidValue = this.context.getString(R.string.screenshot_disabled_cid);
        i_2.e(screenshotDisabledCidValue, "context.getString(R.stri\u2026.screenshot_disabled_cid)");
        List<String> screenshotCidParts = ds.t_2.G1(screenshotDisabledCidValue, new String[]{","}, 0, 6);
        int screenshotCidCount = dp.m_2.Z0(screenshotCidParts);
        // Sized from the part count computed just above, so the list does not have to grow while
        // the loop fills it.
        ArrayList<String> screenshotDisabledCids = new ArrayList<>(screenshotCidCount);
        for (String part : screenshotCidParts) {
            String trimmed = ds.t_2.O1(part).toString();
            Locale locale = Locale.US;
            i_2.e(locale, "US");
            String lowerCase = trimmed.toLowerCase(locale);
            i_2.e(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            // Entries are added in resource order and nothing filters duplicates, so a cid listed
            // twice appears twice.
            screenshotDisabledCids.add(lowerCase);
        }
        // The same hide_register resource is read again for oemBuildParams, so
        // FeatureFlags.isHideRegister and OemBuildParams.hideRegister start with equal values.
        boolean hideRegisterFlag = Boolean.parseBoolean(this.context.getString(R.string.hide_register));
        boolean showCustomerSupport = Boolean.parseBoolean(this.context.getString(R.string.pref_feedback_show_support));
        boolean themeSwitching = Boolean.parseBoolean(this.context.getString(R.string.theme_switching_enabled));
        boolean systemRateUs = Boolean.parseBoolean(this.context.getString(R.string.use_system_rateus));
        boolean hyphenationDisabled = Boolean.parseBoolean(this.context.getString(R.string.hyphenation_disabled));
        String autoTranslationFlowsValue = this.context.getString(R.string.auto_translation_flows);
        i_2.e(autoTranslationFlowsValue, "context.getString(R.string.auto_translation_flows)");
        // Parsed now rather than when translation is first used, so non-numeric text stops
        // construction here. The pairs limit below is handled the same way.
        int autoTranslationFlows = Integer.parseInt(autoTranslationFlowsValue);
        String autoTranslationLimitValue = this.context.getString(R.string.auto_translation_pairs_limit);
        i_2.e(autoTranslationLimitValue, "context.getString(R.stri\u2026_translation_pairs_limit)");
        int autoTranslationLimit = Integer.parseInt(autoTranslationLimitValue);
        // Thirty-seven positional arguments in the FeatureFlags parameter order. The defaults mask
        // 16777216 is 0x1000000, a bit the FeatureFlags constructor never tests, and the extra
        // mask 0 sets no bit. So every value passed here is kept as read, with none replaced by a
        // default.
        this.featureFlags = new FeatureFlags(smartFlow, interestSearch, smartSearch, newsfeed, bookmarks, bookmarksDialog, bookmarksPageSets, googlePlay, userChannel, hideSharing, vote, isCommentsEnable.booleanValue(), hotspots, beacons, translate, socialSignin, pianoSignin, gigyaEnabled, isFavouriteEnable.booleanValue(), isBrazeCardsEnable.booleanValue(), screenshotDisabledCids, hideRegisterFlag, showCustomerSupport, themeSwitching, systemRateUs, hyphenationDisabled, autoTranslationFlows, autoTranslationLimit, Boolean.parseBoolean(this.context.getString(R.string.show_issues_auto_cleanup_option)), Boolean.parseBoolean(this.context.getString(R.string.is_iap_allowed)), Boolean.parseBoolean(this.context.getString(R.string.is_delete_account_available)), rateUsDisabled, Boolean.parseBoolean(this.context.getString(R.string.enable_direct_payment)), Boolean.parseBoolean(this.context.getString(R.string.google_play_iap_enabled)), Boolean.parseBoolean(this.context.getString(R.string.use_animated_splash_logo)), 16777216, 0);
        // Help is off in offline mode. The hotspot map needs its string flag, no SDK mode, no
        // offline mode and Play services available, so any one of those four can switch it off.
        // The catalog flag read here is what isCatalogAllowed checks first.
        this.navigationOptions = new NavigationOptions(!this.appMode.isOfflineMode && Boolean.parseBoolean(this.context.getString(R.string.help_enabled)), Boolean.parseBoolean(this.context.getString(R.string.hotspot_map_enable)) && !this.appMode.isSdkMode && !this.appMode.isOfflineMode && playServicesStatus == 0, this.context.getResources().getBoolean(R.bool.settings_toolbar_enabled), Boolean.parseBoolean(this.context.getResources().getString(R.string.settings_catalog_enable)));
        String defaultAppPanel = this.context.getString(R.string.default_app_panel);
        i_2.e(defaultAppPanel, "context.getString(R.string.default_app_panel)");
        // updateInterval is 900000 for the first partner build and 86400000 otherwise, a factor of
        // 96, and is chosen here rather than read from a resource. The panel, balance alert and
        // books reset interval go through Integer.parseInt and throw on non-numeric text.
        this.catalogSettings = new CatalogSettings(Integer.parseInt(defaultAppPanel), this.context.getResources().getBoolean(R.bool.catalog_books_section), this.context.getResources().getBoolean(R.bool.use_publication_details_as_order_screen), Boolean.parseBoolean(this.context.getString(R.string.present_issue_as_exemplar)), Boolean.parseBoolean(this.context.getString(R.string.non_contextual_search_enabled)), Boolean.parseBoolean(this.context.getResources().getString(R.string.issue_open_order_if_not_downloaded)), Boolean.parseBoolean(this.context.getResources().getString(R.string.issue_open_order_allow_direct_open)), this.appBuild.isFirstPartnerBuild ? 900000 : 86400000, Integer.parseInt(this.context.getString(R.string.issue_balance_alert)), this.context.getString(R.string.priv_sort_cids), this.context.getResources().getBoolean(R.bool.show_trial_alert), Integer.parseInt(this.context.getResources().getString(R.string.books_reset_interval)));
        // Assigned after construction because CatalogSettings takes no such parameter, so it stays
        // outside that class's equals, hashCode and toString.
        this.catalogSettings.catalogOnly = this.context.getResources().getBoolean(R.bool.catalog_only);
        // Must follow catalogSettings, from which it takes the books reset interval in hours.
        this.booksConfig = new BooksConfig(this.catalogSettings.booksResetInterval);
        // One resource boolean, read here, right after the catalog settings; nothing else in the
        // constructor reads it.
        this.network = new Network(this.context.getResources().getBoolean(R.bool.network_assume_reachable));
        String autoCleanupDefault = this.context.getString(R.string.settings_autocleanup_default);
        i_2.e(autoCleanupDefault, "context.getString(R.stri\u2026ings_autocleanup_default)");
        // Nineteen positional arguments. autoCleanupDefault is parsed from a string and throws on
        // non-numeric text. The two feedback contact strings are stored as read, empty strings
        // included.
        this.settingsOptions = new SettingsOptions(Boolean.parseBoolean(this.context.getString(R.string.settings_info_enable)), Boolean.parseBoolean(this.context.getString(R.string.settings_tips_enable)), Boolean.parseBoolean(this.context.getString(R.string.settings_data_storage_path_enable)), Boolean.parseBoolean(this.context.getString(R.string.settings_background_updates_enable)), Boolean.parseBoolean(this.context.getString(R.string.settings_smart_zoom_enable)), Boolean.parseBoolean(this.context.getString(R.string.settings_fullscreen_enable)), Boolean.parseBoolean(this.context.getString(R.string.settings_fullscreen_highlights_enable)), Boolean.parseBoolean(this.context.getString(R.string.settings_postpone_sleep_enable)), this.context.getString(R.string.pref_feedback_email), this.context.getString(R.string.pref_feedback_phone_number), Integer.parseInt(autoCleanupDefault), Boolean.parseBoolean(this.context.getString(R.string.settings_account_management_enable)), Boolean.parseBoolean(this.context.getString(R.string.settings_device_account_management_enable)), Boolean.parseBoolean(this.context.getString(R.string.settings_subscription_management_enable)), Boolean.parseBoolean(this.context.getString(R.string.radio_support)), Boolean.parseBoolean(this.context.getString(R.string.settings_local_tts_available)), Boolean.parseBoolean(this.context.getString(R.string.settings_subscription_change_enable)), Boolean.parseBoolean(this.context.getString(R.string.settings_creditcard_management_enable)), Boolean.parseBoolean(this.context.getString(R.string.show_time_limited_license_dialog)));
        // The web id string is stored unparsed. The enabled alias the trackers read is copied from
        // the first flag when the closing assignments run.
        this.analyticsSettings = new AnalyticsSettings(Boolean.parseBoolean(this.context.getString(R.string.enable_google_analytics)), Boolean.parseBoolean(this.context.getString(R.string.send_user_id_as_user_property)), this.context.getString(R.string.enable_google_analytics_web_id));
        // Seven strings are stored exactly as read, empty ones included; AboutInfoSettings does no
        // checking or trimming of them.
        this.aboutInfoSettings = new AboutInfoSettings(this.context.getString(R.string.facebook_url), this.context.getString(R.string.twitter_url), this.context.getString(R.string.instagram_url), this.context.getString(R.string.youtube_url), this.context.getString(R.string.privacy_policy_url), this.context.getString(R.string.terms_of_use_url), this.context.getString(R.string.fair_usage));
        boolean addWatermark = Boolean.parseBoolean(this.context.getString(R.string.enable_watermarks));
        String watermarkFormat = this.context.getString(R.string.watermark_format);
        boolean toolbarPageViewButton = Boolean.parseBoolean(this.context.getString(R.string.article_toolbar_pageview_button_enable));
        boolean toolbarListenButton = Boolean.parseBoolean(this.context.getString(R.string.article_toolbar_listen_button_enable));
        boolean toolbarCopy = Boolean.parseBoolean(this.context.getString(R.string.article_toolbar_copy_enable));
        boolean hashsymbolInHashtag = Boolean.parseBoolean(this.context.getString(R.string.article_hashsymbol_in_hashtag_enable));
        boolean onlineShowByline = Boolean.parseBoolean(this.context.getString(R.string.article_online_show_byline));
        // Read next to the toolbar flags but passed to ReadingSettings as localTTSDefault, after
        // the access mode arguments, so its position in the call differs from its position here.
        boolean localTtsDefault = Boolean.parseBoolean(this.context.getString(R.string.reading_localtts_default));
        String minArticleLength = this.context.getString(R.string.min_article_length);
        i_2.e(minArticleLength, "context.getString(R.string.min_article_length)");
        // The resource is min_article_length, but the parsed value becomes
        // ReadingSettings.minArticleWidth. Integer.parseInt throws on non-numeric text.
        int minArticleWidth = Integer.parseInt(minArticleLength);
        boolean showRelatedArticles = Boolean.parseBoolean(this.context.getResources().getString(R.string.show_related_articles));
        // The simplified SDK mode also vetoes the newspaper navigation panel, whatever the string
        // resource says.
        boolean navigationPanel = Boolean.parseBoolean(this.context.getString(R.string.newspaper_navigation_panel_enabled)) && !this.appMode.isSdkSimplifiedMode;
        boolean showBookmarkSection = Boolean.parseBoolean(this.context.getResources().getString(R.string.article_show_bookmark_section));
        boolean longTapMenuForEmptyArticle = Boolean.parseBoolean(this.context.getResources().getString(R.string.article_show_long_tap_menu_for_empty_article));
        boolean openInSeparateFragment = this.context.getResources().getBoolean(R.bool.article_open_in_separate_viewcontroller);
        boolean singleTapZoom = Boolean.parseBoolean(this.context.getString(R.string.settings_single_tap_zoom_default));
        boolean showSection = this.context.getResources().getBoolean(R.bool.article_show_section);
        boolean showSectionForNewspaper = this.context.getResources().getBoolean(R.bool.article_show_section_for_newspaper);
        ChannelFeedArticleAccessMode.ChannelFeedArticleAccessModeFactory companion = ChannelFeedArticleAccessMode.Companion;
        String accessModeValue = this.context.getString(R.string.channel_feed_article_access_mode);
        i_2.e(accessModeValue, "context.getString(R.stri\u2026feed_article_access_mode)");
        // fromValue maps 0, 1 and 2 to Free, RequiresLogin and RequiresSubscription, and any other
        // number to Free. Non-numeric text still throws in Integer.parseInt before fromValue runs.
        ChannelFeedArticleAccessMode accessMode = companion.fromValue(Integer.parseInt(accessModeValue));
        boolean accessModeTrial = Boolean.parseBoolean(this.context.getString(R.string.newsfeed_api_enable_trial));
        boolean zoomInOnPageViewSwitch = Boolean.parseBoolean(this.context.getResources().getString(R.string.settings_zoom_in_on_page_view_switch_enable));
        String bookLocationDividerValue = this.context.getResources().getString(R.string.book_location_divider);
        i_2.e(bookLocationDividerValue, "context.resources.getStr\u2026ng.book_location_divider)");
        int bookLocationDivider = Integer.parseInt(bookLocationDividerValue);
        boolean tipsEnabled = Boolean.parseBoolean(this.context.getResources().getString(R.string.newspaper_view_tips_enabled));
        String bodyTextDefaultSizeValue = this.context.getResources().getString(R.string.body_text_default_size);
        i_2.e(bodyTextDefaultSizeValue, "context.resources.getStr\u2026g.body_text_default_size)");
        int bodyTextDefaultSize = Integer.parseInt(bodyTextDefaultSizeValue);
        String textScalingStepValue = this.context.getResources().getString(R.string.text_scaling_step);
        i_2.e(textScalingStepValue, "context.resources.getStr\u2026string.text_scaling_step)");
        int textScalingStep = Integer.parseInt(textScalingStepValue);
        i_2.e(watermarkFormat, "getString(R.string.watermark_format)");
        // The mask 4198656 is 0x400000 + 0x1000 + 0x100. ReadingSettings tests only 0x400000,
        // which sets pageviewImpressionThreshold to 5000; without that bit the threshold would be
        // 0. The two lower bits are never tested, so every argument passed here is kept.
        this.readingSettings = new ReadingSettings(minArticleWidth, addWatermark, watermarkFormat, toolbarPageViewButton, toolbarListenButton, toolbarCopy, hashsymbolInHashtag, onlineShowByline, showRelatedArticles, navigationPanel, showBookmarkSection, longTapMenuForEmptyArticle, openInSeparateFragment, singleTapZoom, showSection, showSectionForNewspaper, accessMode, accessModeTrial, localTtsDefault, zoomInOnPageViewSwitch, bookLocationDivider, tipsEnabled, bodyTextDefaultSize, textScalingStep, 4198656);
        String bannersOrder = this.context.getString(R.string.pubhub_banners_order);
        i_2.e(bannersOrder, "context.getString(R.string.pubhub_banners_order)");
        // The banners order is kept as a raw string; PublicationsHubBannersSettings.hashCode
        // dereferences it directly.
        this.publicationsHubBannersSettings = new PublicationsHubBannersSettings(bannersOrder);
        String publisherChannelId = this.context.getString(R.string.publisher_channel_id);
        String publisherPushTopicId = this.context.getString(R.string.publisher_push_topic_id);
        String homeCollectionId = this.context.getString(R.string.home_collection_id);
        String homeCollectionName = this.context.getString(R.string.home_collection_name);
        boolean mandatoryAuthentication = Boolean.parseBoolean(this.context.getString(R.string.mandatory_authentication));
        boolean singleTitleMode = Boolean.parseBoolean(this.context.getString(R.string.single_title_mode));
        boolean usePublicationsForHome = Boolean.parseBoolean(this.context.getString(R.string.use_publications_for_home));
        boolean showFreeIcon = Boolean.parseBoolean(this.context.getString(R.string.show_free_icon));
        boolean showFreeIconOnboarding = Boolean.parseBoolean(this.context.getString(R.string.show_free_icon_onboarding));
        boolean showLoginInSplash = Boolean.parseBoolean(this.context.getString(R.string.show_login_in_splash));
        boolean bundlesSupport = Boolean.parseBoolean(this.context.getString(R.string.bundles_support));
        // Handled exactly like the screenshot cids above: the same ds.t_2.G1 call, the same
        // per-part steps and the same Locale.US lowercasing, with duplicates kept in resource
        // order.
        String sampleIssuesCidsValue = this.context.getString(R.string.sample_issues_cids);
        i_2.e(sampleIssuesCidsValue, "context.getString(R.string.sample_issues_cids)");
        List<String> sampleCidParts = ds.t_2.G1(sampleIssuesCidsValue, new String[]{","}, 0, 6);
        int sampleCidCount = dp.m_2.Z0(sampleCidParts);
        ArrayList<String> sampleIssuesCids = new ArrayList<>(sampleCidCount);
        for (String part : sampleCidParts) {
            String trimmed = ds.t_2.O1(part).toString();
            Locale usLocale = Locale.US;
            i_2.e(usLocale, "US");
            String lowerCase = trimmed.toLowerCase(usLocale);
            i_2.e(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            sampleIssuesCids.add(lowerCase);
        }
        boolean webRegistration = Boolean.parseBoolean(this.context.getString(R.string.web_registration));
        boolean hideRegisterOem = Boolean.parseBoolean(this.context.getString(R.string.hide_register));
        String registrationUrl = this.context.getString(R.string.registration_url);
        String hostUrl = this.context.getString(R.string.host_url);
        String webUpdateAccountUrl = this.context.getString(R.string.web_update_account_url);
        boolean selectBestFront = Boolean.parseBoolean(this.context.getString(R.string.select_best_front));
        String passwordRecoveryUrl = this.context.getString(R.string.password_recovery_url);
        // NumberParser.parseInt is given 0 as its second argument. NewsFeedApi.fromValue then
        // matches the number, and a value with no matching constant, such as 9, becomes Unknown,
        // which the check after oemBuildParams replaces.
        NewsFeedApi newsFeedApi = NewsFeedApi.Companion.fromValue(NumberParser.parseInt(this.context.getString(R.string.newsfeed_api), 0));
        String autodownloadPromptCountValue = this.context.getString(R.string.autodownload_prompt_count);
        i_2.e(autodownloadPromptCountValue, "context.getString(R.stri\u2026utodownload_prompt_count)");
        // Two more Integer.parseInt reads. Together with splash_login_frequency_days,
        // home_layout_mode and the paywall line count below, any non-numeric value here aborts
        // construction.
        int autodownloadPromptCount = Integer.parseInt(autodownloadPromptCountValue);
        String autodownloadPromptDaysDelayValue = this.context.getString(R.string.autodownload_prompt_days_delay);
        i_2.e(autodownloadPromptDaysDelayValue, "context.getString(R.stri\u2026wnload_prompt_days_delay)");
        int autodownloadPromptDaysDelay = Integer.parseInt(autodownloadPromptDaysDelayValue);
        boolean freeApp = Boolean.parseBoolean(this.context.getString(R.string.is_free_app));
        String webUpdateSubscriptionUrl = this.context.getString(R.string.web_update_subscription_url);
        // Forced on whenever bookmarks are off. So a build with skip_library_hub_page false still
        // skips the hub in offline or simplified SDK mode, where bookmarks are vetoed.
        boolean skipLibraryHubPage = Boolean.parseBoolean(this.context.getString(R.string.skip_library_hub_page)) || !this.featureFlags.isBookmarksEnabled;
        Boolean isChangePasswordEnabled = Boolean.valueOf(Boolean.parseBoolean(this.context.getString(R.string.is_change_password_enabled)));
        String onlineUrl = this.context.getString(R.string.online_url);
        i_2.e(onlineUrl, "context.getString(R.string.online_url)");
        String onlineButtonTitle = this.context.getString(R.string.online_button_title);
        i_2.e(onlineButtonTitle, "context.getString(R.string.online_button_title)");
        OnlineViewLocation.OnlineViewLocationFactory locationFactory = OnlineViewLocation.Companion;
        // Passed as text to OnlineViewLocation's factory, which treats it as a position in that
        // enum rather than a name.
        String onlineViewLocation = this.context.getString(R.string.onlineview_location);
        i_2.e(onlineViewLocation, "context.getString(R.string.onlineview_location)");
        // Sixty-one positional arguments. Runs of adjacent String or boolean parameters mean a
        // swapped pair compiles without complaint, so a new argument must go in exactly its
        // constructor position. The enum settings go through their factories, which fall back to
        // Privilege, Sticky, PUBLICATIONS_AND_RSS and Once when nothing matches.
        this.oemBuildParams = new OemBuildParams(publisherChannelId, publisherPushTopicId, homeCollectionId, homeCollectionName, mandatoryAuthentication, singleTitleMode, usePublicationsForHome, showFreeIcon, showLoginInSplash, bundlesSupport, sampleIssuesCids, webRegistration, registrationUrl, hostUrl, webUpdateAccountUrl, selectBestFront, hideRegisterOem, passwordRecoveryUrl, webUpdateSubscriptionUrl, newsFeedApi, autodownloadPromptCount, autodownloadPromptDaysDelay, freeApp, skipLibraryHubPage, isChangePasswordEnabled.booleanValue(), new OnlineViewParams(onlineUrl, onlineButtonTitle, locationFactory.fromValue(onlineViewLocation)), this.context.getString(R.string.manage_devices_url), Boolean.parseBoolean(this.context.getString(R.string.use_manage_devices_url)), showFreeIconOnboarding, Boolean.parseBoolean(this.context.getString(R.string.check_download_license)), Boolean.parseBoolean(this.context.getString(R.string.show_gdpr_consent_banner)), Boolean.parseBoolean(this.context.getString(R.string.is_popup_article_view_allowed)), Boolean.parseBoolean(this.context.getString(R.string.is_nav_bar_config_exists)), this.context.getString(R.string.piano_client_id), this.context.getString(R.string.piano_client_base_url), this.context.getString(R.string.com_auth0_client_id), this.context.getString(R.string.com_auth0_domain), this.context.getString(R.string.com_auth0_scope), this.context.getString(R.string.com_auth0_audience), this.context.getString(R.string.braze_api_key), this.context.getString(R.string.marfeel_api_key), this.context.getString(R.string.gigya_app_id), this.context.getString(R.string.comscore_publisher_id), this.context.getString(R.string.treasure_data_api_key), this.context.getString(R.string.treasure_data_database_name), this.context.getString(R.string.treasure_data_table_name), this.context.getString(R.string.gigya_screen_set), this.context.getString(R.string.gigya_start_screen), PublicationDetailsSupplementsSort.Companion.fromValue(this.context.getString(R.string.publication_details_supplements_sort)), HomeToolbarType.Companion.fromValue(this.context.getString(R.string.home_toolbar_type)), HomeLayoutMode.Companion.fromValue(Integer.parseInt(this.context.getString(R.string.home_layout_mode))), SplashLoginFrequency.Companion.fromValue(Integer.parseInt(this.context.getString(R.string.splash_login_frequency))), Integer.parseInt(this.context.getString(R.string.splash_login_frequency_days)), Boolean.parseBoolean(this.context.getString(R.string.scale_featured_thumbnail_height_to_page_height)), Boolean.parseBoolean(this.context.getString(R.string.show_translation_disclaimer)), Boolean.parseBoolean(this.context.getString(R.string.enable_spoor)), Boolean.parseBoolean(this.context.getString(R.string.use_internal_ref_number_as_analytics_user_id)), Integer.parseInt(this.context.getString(R.string.amount_of_lines_for_paywall_article)), Boolean.parseBoolean(this.context.getString(R.string.use_custom_font_and_color_for_article_details)), Boolean.parseBoolean(this.context.getString(R.string.enable_tabbed_search)), Boolean.parseBoolean(this.context.getString(R.string.enable_search_for_catalog)));
        // An unrecognised news feed API falls back to one derived from the configured ids
        if (this.oemBuildParams.newsFeedApi == NewsFeedApi.Unknown) {
            OemBuildParams oemBuildParams = this.oemBuildParams;
            // Checked in this order. A non-empty homeCollectionId gives Bookmarks, even when a
            // publisher channel is also set. Otherwise a non-empty publisherChannel gives Channel.
            // With both empty, the API becomes None. This must run before the closing assignments,
            // which turn newsFeedEnabled off for None.
            oemBuildParams.newsFeedApi = oemBuildParams.homeCollectionId.length() > 0 ? NewsFeedApi.Bookmarks : oemBuildParams.publisherChannel.length() > 0 ? NewsFeedApi.Channel : NewsFeedApi.None;
        }
        // Onboarding is never offered in single-title mode, whatever enroll_in_onboarding says.
        boolean onboardingSupported = Boolean.parseBoolean(this.context.getString(R.string.enroll_in_onboarding)) && !this.oemBuildParams.singleTitleMode;
        String interestOrder = this.context.getString(R.string.onboarding_interest_placeholders_order);
        i_2.e(interestOrder, "context.getString(R.stri\u2026erest_placeholders_order)");
        List<String> interestPlaceholdersOrder = ds.t_2.G1(interestOrder, new String[]{","}, 0, 6);
        String publicationOrder = this.context.getString(R.string.onboarding_publication_placeholders_order);
        i_2.e(publicationOrder, "context.getString(R.stri\u2026ation_placeholders_order)");
        // Both placeholder orders go through the same ds.t_2.G1 call as the cid lists, but skip
        // the per-part steps applied there, so they are stored with their letter case as written.
        this.onboardingSettings = new OnboardingSettings(onboardingSupported, interestPlaceholdersOrder, ds.t_2.G1(publicationOrder, new String[]{","}, 0, 6));
        this.experimentSettings = new ExperimentSettings(0, 0, 0);

        this.advertisementSettings = new AdvertisementSettings(Boolean.parseBoolean(this.context.getString(R.string.google_advert)));

        // locale is still null at this point, so this call returns at its first check and changes
        // neither the default locale nor any configuration.
        applyLocale();
        // Viewer, Features and the groups after it are built from values settled above, plus a few
        // more resource booleans read through res.
        this.viewer = new Viewer(this.context.getResources().getBoolean(R.bool.keep_screen_on), this.context.getResources().getBoolean(R.bool.viewer_events_enabled));
        // Features copies three flags from featureFlags at this moment. Later changes to those
        // flags are not reflected in its final fields.
        this.features = new Features(this.context.getResources().getBoolean(R.bool.force_dark_theme), this.context.getResources().getBoolean(R.bool.mobile_download_warning_disabled), this.featureFlags);
        android.content.res.Resources res = this.context.getResources();
        this.features.featuredEnabled = res.getBoolean(R.bool.featured_enabled);
        this.features.skipWhitelistCheck = res.getBoolean(R.bool.skip_whitelist_check);
        this.features.webContentEnabled = res.getBoolean(R.bool.web_content_enabled);
        // The next five AppMode fields are second names or combinations. enabled mirrors isSdkMode
        // and disabled mirrors isOfflineMode, both as copies taken now.
        this.appMode.enabled = this.appMode.isSdkMode;
        this.appMode.disabled = this.appMode.isOfflineMode;
        // True when any of the three payment flags is on. For example, is_iap_allowed false,
        // enable_direct_payment false and google_play_iap_enabled true still give true.
        this.appMode.purchasesEnabled = this.featureFlags.isIapAllowed || this.featureFlags.enableDirectPayment || this.featureFlags.googlePlayIapEnabled;
        this.appMode.usesSignUp = res.getBoolean(R.bool.registration_uses_sign_up);
        // Copied from oemBuildParams.mandatoryAuthorization, so it needs the OEM parameters to be
        // built first.
        this.appMode.requireAuthorization = this.oemBuildParams.mandatoryAuthorization;
        // Reading takes the favourites flag after its simplified-SDK veto, and converts the
        // channel feed access mode to AccessMode by position.
        this.reading = new Reading(this.featureFlags.isFavouriteEnabled, res.getBoolean(R.bool.reading_compact_menu), res.getBoolean(R.bool.reading_open_access), this.readingSettings.channelFeedArticleAccessMode);
        this.catalog = new Catalog(res.getBoolean(R.bool.catalog_cache_bundles), res.getBoolean(R.bool.catalog_show_local_regions), this.catalogSettings.booksSection);
        this.books = new Books(this.catalogSettings.booksSection);
        // Device account management comes from the settings options; the three shared-device
        // resource flags decide AccountConfig.enabled.
        this.accountConfig = new AccountConfig(this.settingsOptions.isDeviceAccountManagementEnabled, res.getBoolean(R.bool.account_kiosk_mode), res.getBoolean(R.bool.account_library_mode), res.getBoolean(R.bool.account_hotspot_mode));
        this.account = new Account(res.getString(R.string.account_details_url), new Account.Links(res.getString(R.string.account_links_url)));
        // account.config and accountConfig end up as one object, not two copies with equal values.
        this.account.config = this.accountConfig;
        this.emailConsent = new EmailConsent(res.getBoolean(R.bool.email_consent_news_digest), res.getBoolean(R.bool.email_consent_promotions));
        this.offlineConfig = new OfflineConfig(res.getBoolean(R.bool.offline_reading_disabled));
        // A copy of isOfflineMode taken now, which matches appMode.disabled for as long as neither
        // field is reassigned.
        this.networkSettings = new NetworkSettings(this.appMode.isOfflineMode);
        this.publications = new Publications(res.getBoolean(R.bool.publications_filters_in_toolbar));
        this.settings = new Settings(res.getBoolean(R.bool.settings_hide_order_calendar), res.getBoolean(R.bool.settings_saf_supported), res.getBoolean(R.bool.settings_multi_server));
        this.billing = new Billing(this.featureFlags.googlePlayIapEnabled);
        // Search is offered when any of non-contextual, smart or catalog search is on. Smart
        // search has already been vetoed in offline mode, so offline builds depend on the other
        // two.
        this.search = new Search(this.catalogSettings.nonContextualSearchEnabled || this.featureFlags.isSmartSearchEnabled || this.oemBuildParams.enableSearchForCatalog);
        // The inverse of the final bookmarks flag, taken after both its offline and simplified-SDK
        // vetoes.
        this.collections = new Collections(!this.featureFlags.isBookmarksEnabled);
        this.hotspots = new Hotspots(this.featureFlags.isHotspotsEnable);
        this.mode = new Mode(res.getBoolean(R.bool.server_use_alternate_url));
        // The only value here read with getInteger. The other numbers are strings parsed with
        // Integer.parseInt, so their failure modes differ.
        this.purchase = new Purchase(res.getInteger(R.integer.purchase_minimum_level));
        this.reader = new Reader(res.getBoolean(R.bool.show_limited_publications_alert));
        // Copies the reading settings' flag and format, so it needs readingSettings to be built
        // first.
        this.watermark = new Watermark(this.readingSettings.isAddWatermark, this.readingSettings.watermarkFormat);
        storage = new Storage(this.context);
        urls = new Urls();
        // True for either partner build; for example, first false and second true still gives
        // true.
        this.appBuild.enabled = this.appBuild.isFirstPartnerBuild || this.appBuild.isSecondPartnerBuild;
        this.appBuild.useNavigationRouter = res.getBoolean(R.bool.use_navigation_router);
        this.analyticsSettings.enabled = this.analyticsSettings.isEnableGoogleAnalytics;
        // Onboarding favourites need both their resource flag and the favourites feature flag
        // after its simplified-SDK veto.
        this.onboardingSettings.favoritesEnabled = res.getBoolean(R.bool.onboarding_favorites_enabled) && this.featureFlags.isFavouriteEnabled;
        // From here the constructor copies values into second names. Each is a snapshot, so a
        // later change to the source field does not update its copy.
        this.sdkModeOptions.disableSuggestInstallPressReader = this.sdkModeOptions.disableSuggestInstallReaderApp;
        this.featureFlags.booksEnabled = this.catalogSettings.booksSection;
        this.featureFlags.hideSignUp = this.featureFlags.isHideRegister;
        this.featureFlags.autoTranslationTypes = this.featureFlags.autoTranslationFlows;
        this.featureFlags.maxAutoTranslationPairs = this.featureFlags.autoTranslationLimit;
        this.featureFlags.translationEnabled = this.featureFlags.isTranslateEnabled;
        this.featureFlags.skipAuthorization = res.getBoolean(R.bool.skip_authorization);
        this.featureFlags.syncEnabled = res.getBoolean(R.bool.sync_enabled);
        this.featureFlags.commentsEnabled = this.featureFlags.isCommentsEnabled;
        this.featureFlags.bookmarksEnabled = this.featureFlags.isBookmarksEnabled;
        // Both fields hold the same enum constant from here on, until one of them is reassigned.
        this.readingSettings.accessMode = this.readingSettings.channelFeedArticleAccessMode;
        this.notifications = new Notifications(res.getBoolean(R.bool.notifications_disabled));
        this.translation = new Translation(res.getBoolean(R.bool.translation_badge_clickable));
        this.catalogSettings.sortByOrder = res.getBoolean(R.bool.catalog_sort_by_order);
        this.catalogSettings.restricted = res.getBoolean(R.bool.catalog_restricted);
        this.readingSettings.hasPremium = res.getBoolean(R.bool.reading_has_premium);
        this.oemBuildParams.allowMySourcesHub = res.getBoolean(R.bool.allow_my_sources_hub);
        this.oemBuildParams.articlesEnabled = res.getBoolean(R.bool.search_articles_enabled);
        this.oemBuildParams.rssEnabled = res.getBoolean(R.bool.rss_enabled);
        // Relies on the fallback above having replaced Unknown: a news feed that resolved to None
        // is off even when the news feed flag is on.
        this.oemBuildParams.newsFeedEnabled = this.featureFlags.isNewsfeedEnabled && this.oemBuildParams.newsFeedApi != NewsFeedApi.None;
        this.oemBuildParams.subscribeHidden = res.getBoolean(R.bool.subscribe_hidden);
        this.oemBuildParams.subscribeUrl = this.context.getString(R.string.subscribe_url);
        // The negation of is_free_app, so a free build never marks titles as needing a
        // subscription.
        this.oemBuildParams.subscriptionRequired = !this.oemBuildParams.isFreeApp;
        this.oemBuildParams.supplementsSort = this.oemBuildParams.publicationDetailsSupplementsSort;
        // Splits the comma list with String.split, trims each entry and drops blank ones. " a ,
        // ,b" gives [a, b], and an empty resource gives an empty list, because its single empty
        // part is dropped.
        ArrayList<String> purchaseOptions = new ArrayList<>();
        for (String option : this.context.getString(R.string.purchase_options).split(",")) {
            if (!option.trim().isEmpty()) {
                purchaseOptions.add(option.trim());
            }
        }
        // Replaces whatever list the field held; each AppConfig builds its own fresh list.
        this.oemBuildParams.purchaseOptions = purchaseOptions;
    }

    /** The reading switches under the names the reading screens use. */
    public Reading reading;
    /**
     * Catalog-screen switches. Its booksEnabled repeats catalogSettings.booksSection, as
     * Books.enabled does.
     */
    public Catalog catalog;
    public Books books;
    /**
     * The same object as account.config, so reading either field gives the same four flags.
     */
    public AccountConfig accountConfig;
    /** The account hub's web pages (AccountFragment). */
    public Account account;
    public EmailConsent emailConsent;
    public OfflineConfig offlineConfig;
    public NetworkSettings networkSettings;
    public Publications publications;
    public Settings settings;
    public Billing billing;
    /**
     * Its single flag combines the non-contextual, smart and catalog search switches.
     */
    public Search search;
    public Collections collections;
    public Hotspots hotspots;
    public Mode mode;
    public Purchase purchase;
    public Reader reader;
    public Watermark watermark;
    public Notifications notifications;
    public Translation translation;

    public static final class Notifications {
        /** The app builds no local notifications (R.bool.notifications_disabled). */
        public final boolean disabled;

        public Notifications(boolean disabled) {
            this.disabled = disabled;
        }
    }

    public static final class Translation {
        /** The translation badge opens the language dialog (R.bool.translation_badge_clickable). */
        public final boolean badgeClickable;

        public Translation(boolean badgeClickable) {
            this.badgeClickable = badgeClickable;
        }
    }
    /** The app's content folder; set by the last AppConfig built (one per process). */
    public static Storage storage;
    /** The server urls handed to the in-issue HTML; set with storage. */
    public static Urls urls;

    /**
     * Every field is final, so this group is a snapshot of the reading switches at construction.
     */
    public static final class Reading {
        /** Favourite (star) buttons on articles (FeatureFlags.isFavouriteEnabled). */
        public final boolean favoritesEnabled;
        /** The article menu shows its short form (R.bool.reading_compact_menu). */
        public final boolean compactMenu;
        /** Titles open by cid without the payment options (R.bool.reading_open_access). */
        public final boolean isOpenAccess;
        /** Who may read channel feed articles (ReadingSettings.accessMode). */
        public final AccessMode accessMode;

        public Reading(boolean favoritesEnabled, boolean compactMenu, boolean isOpenAccess, ChannelFeedArticleAccessMode accessMode) {
            this.favoritesEnabled = favoritesEnabled;
            this.compactMenu = compactMenu;
            this.isOpenAccess = isOpenAccess;
            // Converted by position, so the AccessMode constant order has to match
            // ChannelFeedArticleAccessMode's.
            this.accessMode = AccessMode.of(accessMode);
        }
    }

    /** ChannelFeedArticleAccessMode under the name the feed screens compare with. */
    public enum AccessMode {
        Free,
        RequiresLogin,
        RequiresSubscription;

        /**
         * Maps by position, not by name or value: each source constant maps to the AccessMode
         * constant at the same position, and null maps to Free. Reordering either enum silently
         * changes the mapping.
         */
        public static AccessMode of(ChannelFeedArticleAccessMode mode) {
            return mode == null ? Free : values()[mode.ordinal()];
        }
    }

    public static final class Catalog {
        /** Bundles are read from the local cache before the server (R.bool.catalog_cache_bundles). */
        public final boolean cacheBundles;
        /** Filtered lists also show the local regions (R.bool.catalog_show_local_regions). */
        public final boolean showLocalRegions;
        /** The books tab is shown (CatalogSettings.booksSection). */
        public final boolean booksEnabled;

        public Catalog(boolean cacheBundles, boolean showLocalRegions, boolean booksEnabled) {
            this.cacheBundles = cacheBundles;
            this.showLocalRegions = showLocalRegions;
            this.booksEnabled = booksEnabled;
        }
    }

    /**
     * Carries the same flag as Catalog.booksEnabled; both come from catalogSettings.booksSection
     * at construction.
     */
    public static final class Books {
        /** The books section is part of the catalog (R.bool.catalog_books_section). */
        public final boolean enabled;

        public Books(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * The account hub's pages: an empty detailsUrl shows the native details screen, any other value
     * is opened as a web page; links.url is the hub's extra links page.
     */
    public static final class Account {
        public final String detailsUrl;
        public final Links links;
        /** The account features of this build (set by the AppConfig constructor). */
        public AccountConfig config;

        public Account(String detailsUrl, Links links) {
            this.detailsUrl = detailsUrl;
            this.links = links;
        }

        public static final class Links {
            public final String url;

            public Links(String url) {
                this.url = url;
            }
        }
    }

    /**
     * Built once from four flags. Every field is final, so enabled never changes after
     * construction.
     */
    public static final class AccountConfig {
        public final boolean deviceManagementEnabled;
        /** Shared-device builds (kiosk, library, hotspot) hide device management. */
        public final boolean kioskMode;
        public final boolean libraryMode;
        public final boolean hotspotMode;
        /**
         * Personal accounts are kept on this device: false on shared-device builds, where starting
         * the profile set-up over leaves the onboarding and session as they are.
         */
        public final boolean enabled;

        public AccountConfig(boolean deviceManagementEnabled, boolean kioskMode, boolean libraryMode, boolean hotspotMode) {
            this.deviceManagementEnabled = deviceManagementEnabled;
            this.kioskMode = kioskMode;
            this.libraryMode = libraryMode;
            this.hotspotMode = hotspotMode;
            // Any one shared-device flag is enough. Kiosk false, library true and hotspot false
            // give false; only all three false give true.
            this.enabled = !kioskMode && !libraryMode && !hotspotMode;
        }
    }

    /** Which e-mail consent switches the account screen shows. */
    public static final class EmailConsent {
        public final boolean newsDigestEnabled;
        public final boolean promotionsEnabled;

        public EmailConsent(boolean newsDigestEnabled, boolean promotionsEnabled) {
            this.newsDigestEnabled = newsDigestEnabled;
            this.promotionsEnabled = promotionsEnabled;
        }
    }

    public static final class OfflineConfig {
        /** Downloading issues for offline reading is not offered. */
        public final boolean disabled;

        public OfflineConfig(boolean disabled) {
            this.disabled = disabled;
        }
    }

    public static final class NetworkSettings {
        /** The app works from local content only (AppMode.isOfflineMode). */
        public final boolean offlineMode;

        /**
         * Built from appMode.isOfflineMode, so it starts equal to AppMode.disabled for the same
         * config.
         */
        public NetworkSettings(boolean offlineMode) {
            this.offlineMode = offlineMode;
        }
    }

    public static final class Publications {
        /** The publications list shows its filters in the toolbar. */
        public final boolean filtersInToolbar;

        public Publications(boolean filtersInToolbar) {
            this.filtersInToolbar = filtersInToolbar;
        }
    }

    public static final class Settings {
        /**
         * From R.bool.settings_hide_order_calendar; set only through the constructor, like the
         * other two fields.
         */
        public final boolean hideOrderCalendar;
        /** Storage is picked through the Storage Access Framework. */
        public final boolean isSafSupported;
        /** Several servers may be registered at once. */
        public final boolean multiServer;

        public Settings(boolean hideOrderCalendar, boolean isSafSupported, boolean multiServer) {
            this.hideOrderCalendar = hideOrderCalendar;
            this.isSafSupported = isSafSupported;
            this.multiServer = multiServer;
        }
    }

    public static final class Billing {
        /** Purchases go through Google Play billing (the build's google_play_iap_enabled; the store, not Play services, sells). */
        public final boolean googlePlay;

        /**
         * Takes featureFlags.googlePlayIapEnabled, not isGooglePlayEnabled, so Play services
         * availability does not affect it.
         */
        public Billing(boolean googlePlay) {
            this.googlePlay = googlePlay;
        }
    }

    public static final class Search {
        /** A search box is offered (non-contextual, smart or catalog search). */
        public final boolean canSearch;

        public Search(boolean canSearch) {
            this.canSearch = canSearch;
        }
    }

    public static final class Collections {
        /** Collections (bookmarks) are off (FeatureFlags.isBookmarksEnabled false). */
        public final boolean disabled;

        public Collections(boolean disabled) {
            this.disabled = disabled;
        }
    }

    /**
     * Copied from featureFlags.isHotspotsEnable, like Features.hotspotEnabled; the two start
     * equal.
     */
    public static final class Hotspots {
        public final boolean enabled;

        public Hotspots(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static final class Mode {
        /** Module urls use their alternate path (R.bool.server_use_alternate_url). */
        public final boolean useAlternateUrl;

        public Mode(boolean useAlternateUrl) {
            this.useAlternateUrl = useAlternateUrl;
        }
    }

    /**
     * Holds R.integer.purchase_minimum_level exactly as the resource gives it, with no range
     * check.
     */
    public static final class Purchase {
        /** The lowest service level whose account may buy single issues. */
        public final int minimumLevel;

        public Purchase(int minimumLevel) {
            this.minimumLevel = minimumLevel;
        }
    }

    /**
     * From R.bool.show_limited_publications_alert, read once in the AppConfig constructor.
     */
    public static final class Reader {
        public final boolean showLimitedPublicationsAlert;

        public Reader(boolean showLimitedPublicationsAlert) {
            this.showLimitedPublicationsAlert = showLimitedPublicationsAlert;
        }
    }

    public static final class Watermark {
        /** Rendered pages get the watermark (R.string.enable_watermarks). */
        public final boolean enabled;
        /**
         * From readingSettings.watermarkFormat. The mask used when reading settings are built does
         * not replace the format, so it is whatever the resource holds.
         */
        public final String format;

        public Watermark(boolean enabled, String format) {
            this.enabled = enabled;
            this.format = format;
        }
    }

    /** Where the app keeps its content (StorageHelper's root folder). */
    public static final class Storage {
        public final Context context;

        public Storage(Context context) {
            // Prefers the application context because this object ends up in a static field for
            // the life of the process. Holding an Activity context there would keep that Activity
            // from being collected. It falls back to the passed context only when there is no
            // application context.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        /**
         * Hands its context to StorageHelper, and calls update, only when StorageHelper has no
         * context yet. An already-set StorageHelper context is left alone, so the first context
         * given wins.
         */
        public java.io.File getRootDir() {
            if (app.auth2.StorageHelper.context == null) {
                app.auth2.StorageHelper.context = this.context;
                app.auth2.StorageHelper.update();
            }
            java.io.File dir = app.auth2.StorageHelper.rootDirectory();
            // mkdirs returns false when the folder already exists, and the directory is returned
            // in both cases, so callers always get the path.
            dir.mkdirs();
            return dir;
        }
    }

    public static final class Urls {
        /**
         * The service's own server url (its registration url, else its base url), with a trailing
         * slash; empty for no service.
         */
        public String getServiceUrl(com.evsanor.pressreader.android.core.Service service) {
            // No service yields an empty string rather than a slash, so callers can test the
            // result for emptiness.
            if (service == null) {
                return "";
            }
            // url wins when it is non-null and non-empty; otherwise baseUrl is used even if it is
            // empty.
            String url = service.url != null && !service.url.isEmpty() ? service.url : service.baseUrl;
            if (url == null) {
                return "";
            }
            // Adds a slash only when it is missing: "srv" becomes "srv/", "srv/" stays unchanged,
            // and an empty baseUrl gives "/".
            return url.endsWith("/") ? url : url + "/";
        }
    }

    /** The page viewer's switches. */
    public Viewer viewer;
    /** The feature switches under the names the screens use (most are FeatureFlags). */
    public Features features;

    public static final class Viewer {
        /** The screen stays on while reading (otherwise the idle timeout applies). */
        public final boolean keepScreenOn;
        /** The viewer listens for configuration events (BaseActivity.Marker). */
        public final boolean eventsEnabled;

        public Viewer(boolean keepScreenOn, boolean eventsEnabled) {
            this.keepScreenOn = keepScreenOn;
            this.eventsEnabled = eventsEnabled;
        }
    }

    public static final class Features {
        /** The build always uses the dark theme. */
        public final boolean darkTheme;
        /** No confirmation before large downloads over mobile data. */
        public final boolean mobileDownloadWarningDisabled;
        public final boolean collectionsEnabled;
        public final boolean hotspotEnabled;
        public final boolean pageSetsEnabled;
        /** The hub shows its featured row (R.bool.featured_enabled). */
        public boolean featuredEnabled;
        /** Issues open without the access (whitelist) check of their default edition. */
        public boolean skipWhitelistCheck;
        /** Partner web content is shown (R.bool.web_content_enabled). */
        public boolean webContentEnabled;

        /**
         * Copies three FeatureFlags values now; the three mutable fields above are filled by the
         * AppConfig constructor right after.
         */
        public Features(boolean darkTheme, boolean mobileDownloadWarningDisabled, FeatureFlags flags) {
            this.darkTheme = darkTheme;
            this.mobileDownloadWarningDisabled = mobileDownloadWarningDisabled;
            this.collectionsEnabled = flags.isBookmarksEnabled;
            this.hotspotEnabled = flags.isHotspotsEnable;
            this.pageSetsEnabled = flags.isBookmarksPageSetsEnabled;
        }
    }

    /**
     * Makes locale the process default and builds a configuration context for it. With locale
     * null, it returns before either step.
     */
    public final void applyLocale() {
        Locale locale = this.locale;
        if (locale == null) {
            return;
        }
        if (locale != null) {
            // Locale.setDefault affects every later formatting or case-conversion call in the
            // process that does not pass its own locale.
            Locale.setDefault(locale);
        }
        // A fresh Configuration that carries only the locale is handed to
        // createConfigurationContext.
        Configuration configuration = new Configuration();
        configuration.setLocale(this.locale);
        this.context.createConfigurationContext(configuration);
    }

    /**
     * Builds four JSON objects and stores them in ClientInfo's static fields, replacing any
     * earlier ones. Each call generates a new session id.
     */
    public final void updateDeviceInfo() {
        AppInfoProvider appInfoProvider = new AppInfoProvider(this.context);
        JsonObject jsonObject = new JsonObject();
        Point screenSize = Density.getScreenSize(appInfoProvider.context);
        float width = screenSize.x;
        float density = Density.density;
        // Converts pixels to density-independent units by dividing by the density and truncating
        // to int. For example, 1080 by 2340 pixels at density 2.625 gives 411x891.
        jsonObject.addProperty("screenSize", (int) (width / density) + "x" + (int) (screenSize.y / density));
        // The device type is reported as the text tablet or mobile, chosen by Density.isTablet.
        jsonObject.addProperty("type", Density.isTablet() ? "tablet" : "mobile");
        jsonObject.addProperty("model", Build.MODEL);
        jsonObject.addProperty("vendor", Build.MANUFACTURER);
        // The raw density is stored as a number, unlike screenSize, which is a text of the form
        // WxH.
        jsonObject.addProperty("devicePixelRatio", Float.valueOf(Density.density));
        ClientInfo.device = jsonObject;
        JsonObject jsonObject2 = new JsonObject();
        jsonObject2.addProperty("name", "Android");
        jsonObject2.addProperty("version", Build.VERSION.RELEASE);
        ClientInfo.os = jsonObject2;
        // App details come from the same AppInfoProvider, built on this object's context, whose
        // context also gave the screen size.
        ClientInfo.app = appInfoProvider.getAppInfo();
        JsonObject jsonObject3 = new JsonObject();
        // A random UUID on every call, so two AppConfig instances never share a session id.
        jsonObject3.addProperty("id", UUID.randomUUID().toString());
        ClientInfo.session = jsonObject3;
    }

    /**
     * True only when the catalog flag is on and either the app is not in SDK mode or the SDK shows
     * a catalog button. Example: catalog on, SDK mode on and catalog button off give false; with
     * SDK mode off the same flags give true.
     */
    public final boolean isCatalogAllowed() {
        return this.navigationOptions.isCatalogEnabled && (!this.appMode.isSdkMode || this.sdkModeOptions.showCatalogButton);
    }

    public final AppBuild getAppBuild() {
        return this.appBuild;
    }

    public final AppMode getAppMode() {
        return this.appMode;
    }

    public final CatalogSettings getCatalogSettings() {
        return this.catalogSettings;
    }

    public final NavigationOptions getNavigationOptions() {
        return this.navigationOptions;
    }

    /**
     * The SDK button switches and exit text, read from the sdk_* resources. Every field stays
     * public and mutable.
     */
    public static final class SdkModeOptions {
        public boolean allowAddAccount;
        public boolean disableSuggestInstallReaderApp;
        /** The same as disableSuggestInstallReaderApp, under the name the order dialogs read. */
        public boolean disableSuggestInstallPressReader;
        public boolean showExitButton;
        public boolean showHomeFeedButton;
        public boolean showCatalogButton;
        public boolean showMyLibraryButton;
        public boolean showAccountsButton;
        public boolean showSettingsButton;
        public boolean showBookmarksButton;
        public String exitButtonText;
        /**
         * Not a constructor parameter; it is always false right after construction.
         */
        public boolean forceWakeLock;
        public AuthType authType;

        public SdkModeOptions(boolean allowAddAccount, boolean disableSuggestInstallReaderApp, boolean showExitButton, boolean showHomeFeedButton, boolean showCatalogButton, boolean showMyLibraryButton, boolean showAccountsButton, boolean showSettingsButton, boolean showBookmarksButton, String exitButtonText, AuthType authType) {
            this.allowAddAccount = allowAddAccount;
            this.disableSuggestInstallReaderApp = disableSuggestInstallReaderApp;
            this.showExitButton = showExitButton;
            this.showHomeFeedButton = showHomeFeedButton;
            this.showCatalogButton = showCatalogButton;
            this.showMyLibraryButton = showMyLibraryButton;
            this.showAccountsButton = showAccountsButton;
            this.showSettingsButton = showSettingsButton;
            this.showBookmarksButton = showBookmarksButton;
            this.exitButtonText = exitButtonText;
            this.forceWakeLock = false;
            this.authType = authType;
        }

        /**
         * Lists every field except the second name of disableSuggestInstallReaderApp, which the
         * AppConfig constructor sets after building this object.
         */
        @Override
        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("SdkModeOptions(allowAddAccount=");
            builder.append(this.allowAddAccount);
            builder.append(", disableSuggestInstallReaderApp=");
            builder.append(this.disableSuggestInstallReaderApp);
            builder.append(", showExitButton=");
            builder.append(this.showExitButton);
            builder.append(", showHomeFeedButton=");
            builder.append(this.showHomeFeedButton);
            builder.append(", showCatalogButton=");
            builder.append(this.showCatalogButton);
            builder.append(", showMyLibraryButton=");
            builder.append(this.showMyLibraryButton);
            builder.append(", showAccountsButton=");
            builder.append(this.showAccountsButton);
            builder.append(", showSettingsButton=");
            builder.append(this.showSettingsButton);
            builder.append(", showBookmarksButton=");
            builder.append(this.showBookmarksButton);
            builder.append(", exitButtonText=");
            builder.append(this.exitButtonText);
            builder.append(", forceWakeLock=");
            builder.append(this.forceWakeLock);
            builder.append(", authType=");
            builder.append(this.authType);
            builder.append(')');
            return builder.toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SdkModeOptions)) {
                return false;
            }
            SdkModeOptions sdkModeOptions = (SdkModeOptions) obj;
            // exitButtonText is compared through i_2.a, and the booleans and authType with ==. The
            // second name set after construction is left out, as in toString.
            return this.allowAddAccount == sdkModeOptions.allowAddAccount && this.disableSuggestInstallReaderApp == sdkModeOptions.disableSuggestInstallReaderApp && this.showExitButton == sdkModeOptions.showExitButton && this.showHomeFeedButton == sdkModeOptions.showHomeFeedButton && this.showCatalogButton == sdkModeOptions.showCatalogButton && this.showMyLibraryButton == sdkModeOptions.showMyLibraryButton && this.showAccountsButton == sdkModeOptions.showAccountsButton && this.showSettingsButton == sdkModeOptions.showSettingsButton && this.showBookmarksButton == sdkModeOptions.showBookmarksButton && i_2.a(this.exitButtonText, sdkModeOptions.exitButtonText) && this.forceWakeLock == sdkModeOptions.forceWakeLock && this.authType == sdkModeOptions.authType;
        }

        @Override
        public final int hashCode() {
            // Each field is added and then the running total is multiplied by 31, with true
            // counting as 1 and false as 0; the last field is added without a final multiply.
            int result = (this.allowAddAccount ? 1 : 0) * 31;
            result = (result + (this.disableSuggestInstallReaderApp ? 1 : 0)) * 31;
            result = (result + (this.showExitButton ? 1 : 0)) * 31;
            result = (result + (this.showHomeFeedButton ? 1 : 0)) * 31;
            result = (result + (this.showCatalogButton ? 1 : 0)) * 31;
            result = (result + (this.showMyLibraryButton ? 1 : 0)) * 31;
            result = (result + (this.showAccountsButton ? 1 : 0)) * 31;
            result = (result + (this.showSettingsButton ? 1 : 0)) * 31;
            result = (result + (this.showBookmarksButton ? 1 : 0)) * 31;
            String text = this.exitButtonText;
            // A null exit text contributes 0 instead of calling hashCode on it.
            result = (result + (text == null ? 0 : text.hashCode())) * 31;
            result = (result + (this.forceWakeLock ? 1 : 0)) * 31;
            AuthType type = this.authType;
            // A null authType, which an unmatched sdk_auth_type leaves behind, also contributes 0.
            return result + (type != null ? type.hashCode() : 0);
        }
    }

    public static final class NavigationOptions {
        public boolean isHelpEnabled;
        public boolean isHotSpotMapEnabled;
        public boolean isSettingsToolbarEnabled;
        public boolean isCatalogEnabled;

        /**
         * Every navigation switch starts false, including the catalog, so isCatalogAllowed would
         * return false.
         */
        public NavigationOptions() {
            this.isHelpEnabled = false;
            this.isHotSpotMapEnabled = false;
            this.isSettingsToolbarEnabled = false;
            this.isCatalogEnabled = false;
        }

        public NavigationOptions(boolean isHelpEnabled, boolean isHotSpotMapEnabled, boolean isSettingsToolbarEnabled, boolean isCatalogEnabled) {
            this.isHelpEnabled = isHelpEnabled;
            this.isHotSpotMapEnabled = isHotSpotMapEnabled;
            this.isSettingsToolbarEnabled = isSettingsToolbarEnabled;
            this.isCatalogEnabled = isCatalogEnabled;
        }

        @Override
        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("NavigationOptions(isHelpEnabled=");
            builder.append(this.isHelpEnabled);
            builder.append(", isHotSpotMapEnabled=");
            builder.append(this.isHotSpotMapEnabled);
            builder.append(", isSettingsToolbarEnabled=");
            builder.append(this.isSettingsToolbarEnabled);
            builder.append(", isCatalogEnabled=");
            return h0_2.e(builder, this.isCatalogEnabled, ')');
        }

        public final boolean isCatalogEnabled() {
            return this.isCatalogEnabled;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigationOptions)) {
                return false;
            }
            NavigationOptions navigationOptions = (NavigationOptions) obj;
            return this.isHelpEnabled == navigationOptions.isHelpEnabled && this.isHotSpotMapEnabled == navigationOptions.isHotSpotMapEnabled && this.isSettingsToolbarEnabled == navigationOptions.isSettingsToolbarEnabled && this.isCatalogEnabled == navigationOptions.isCatalogEnabled;
        }

        @Override
        public final int hashCode() {
            // With all four flags true, the total goes 31, then 992, then 30783, and the final add
            // gives 30784.
            int result = (this.isHelpEnabled ? 1 : 0) * 31;
            result = (result + (this.isHotSpotMapEnabled ? 1 : 0)) * 31;
            result = (result + (this.isSettingsToolbarEnabled ? 1 : 0)) * 31;
            return result + (this.isCatalogEnabled ? 1 : 0);
        }
    }

    /**
     * Five constructor flags describe the build mode. The other six fields are assigned by the
     * AppConfig constructor and are left out of equals, hashCode and toString.
     */
    public static final class AppMode {
        public final boolean isSmartEdition;
        public final boolean isInstantApp;
        public final boolean isOfflineMode;
        public boolean isSdkMode;
        public boolean isSdkSimplifiedMode;
        /** Builds that start with the free-trial dialog instead of the splash (R.bool.free_trial_mode). */
        public boolean isFreeTrial;
        /** The app runs embedded in a host app (SDK mode): payments and profiles go through the host. */
        public boolean enabled;
        /** The app runs without its servers (offline mode): hotspot and network notices are off. */
        public boolean disabled;
        /** In-app purchases are offered (any of the IAP, direct payment or Play billing flags). */
        public boolean purchasesEnabled;
        /** Registration sends the "sign-up" command instead of "register-account". */
        public boolean usesSignUp;
        /** Content needs a signed-in (authorized) service (R.string.mandatory_authentication). */
        public boolean requireAuthorization;

        public AppMode(boolean isSmartEdition, boolean isInstantApp, boolean isOfflineMode, boolean isSdkMode, boolean isSdkSimplifiedMode) {
            this.isSmartEdition = isSmartEdition;
            this.isInstantApp = isInstantApp;
            this.isOfflineMode = isOfflineMode;
            this.isSdkMode = isSdkMode;
            this.isSdkSimplifiedMode = isSdkSimplifiedMode;
        }

        @Override
        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("AppMode(isSmartEdition=");
            builder.append(this.isSmartEdition);
            builder.append(", isInstantApp=");
            builder.append(this.isInstantApp);
            builder.append(", isOfflineMode=");
            builder.append(this.isOfflineMode);
            builder.append(", isSdkMode=");
            builder.append(this.isSdkMode);
            builder.append(", isSdkSimplifiedMode=");
            return h0_2.e(builder, this.isSdkSimplifiedMode, ')');
        }

        public final boolean isSmartEdition() {
            return this.isSmartEdition;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AppMode)) {
                return false;
            }
            AppMode appMode = (AppMode) obj;
            return this.isSmartEdition == appMode.isSmartEdition && this.isInstantApp == appMode.isInstantApp && this.isOfflineMode == appMode.isOfflineMode && this.isSdkMode == appMode.isSdkMode && this.isSdkSimplifiedMode == appMode.isSdkSimplifiedMode;
        }

        @Override
        public final int hashCode() {
            // With all five flags true, the total goes 31, 992, 30783, 954304, and the final add
            // gives 954305.
            int result = (this.isSmartEdition ? 1 : 0) * 31;
            result = (result + (this.isInstantApp ? 1 : 0)) * 31;
            result = (result + (this.isOfflineMode ? 1 : 0)) * 31;
            result = (result + (this.isSdkMode ? 1 : 0)) * 31;
            return result + (this.isSdkSimplifiedMode ? 1 : 0);
        }
    }

    /**
     * Thirty-six fields are set by the constructor, and nine later-named fields are copied in by
     * the AppConfig constructor afterwards. equals, hashCode and toString cover only the first
     * group.
     */
    public static final class FeatureFlags {
        /** Later names of the flags below, set by the AppConfig constructor: */
        public boolean booksEnabled;
        public boolean hideSignUp;
        public int autoTranslationTypes;
        public int maxAutoTranslationPairs;
        public boolean translationEnabled;
        /** Authorization may be skipped before ordering (R.bool.skip_authorization). */
        public boolean skipAuthorization;
        /** Reading positions and libraries are synced with the server (R.bool.sync_enabled). */
        public boolean syncEnabled;
        public boolean commentsEnabled;
        public boolean bookmarksEnabled;
        public boolean isSmartFlowEnabled;
        public boolean isInterestSearchEnabled;
        public boolean isSmartSearchEnabled;
        public boolean isNewsfeedEnabled;
        public boolean isBookmarksEnabled;
        public boolean isBookmarksDialogEnabled;
        public boolean isBookmarksPageSetsEnabled;
        public boolean isGooglePlayEnabled;
        public boolean isUserChannelEnabled;
        public boolean isHideSharing;
        public boolean isVoteEnabled;
        public boolean isCommentsEnabled;
        public boolean isHotspotsEnable;
        public boolean isBeaconsEnabled;
        public boolean isTranslateEnabled;
        public boolean isSocialSigninEnabled;
        public boolean isPianoSigninEnabled;
        public boolean isGigyaEnabled;
        public boolean isFavouriteEnabled;
        public boolean isBrazeCardsEnabled;
        /**
         * Entries are lowercased with Locale.US in resource order, duplicates kept; dp.s_2.b when
         * the mask replaces the list.
         */
        public List<String> screenshotDisabledCids;
        public boolean isHideRegister;
        public boolean isShowCustomerSupport;
        public boolean isThemeSwitchingEnabled;
        /**
         * No parameter and no mask bit reach it, so every instance starts with false.
         */
        public boolean isNewPaymentFlowEnabled;
        public boolean useSystemRateUs;
        public boolean hyphenationDisabled;
        /**
         * The AppConfig constructor copies it into autoTranslationTypes, as it copies
         * autoTranslationLimit into maxAutoTranslationPairs.
         */
        public int autoTranslationFlows;
        public int autoTranslationLimit;
        public boolean showIssuesAutoCleanupOption;
        public boolean isIapAllowed;
        public boolean isDeleteAccountAvailable;
        public boolean rateUsPromptDisabled;
        public boolean enableDirectPayment;
        public boolean googlePlayIapEnabled;
        public boolean useAnimatedSplashLogo;

        // Each set bit in the masks replaces the matching argument with its default value
        /** Whether the SmartFlow reading mode is on (as the field says). */
        public boolean isSmartFlowEnabled() {
            return isSmartFlowEnabled;
        }

        /**
         * Each argument is kept unless its bit is set (in defaultsMask, or in extraDefaultsMask
         * for the last four parameters); a set bit replaces it with a fixed default. Defaults are
         * false for most flags, true for showIssuesAutoCleanupOption, isIapAllowed,
         * isDeleteAccountAvailable and rateUsPromptDisabled, 0 for the two translation numbers,
         * and dp.s_2.b for the cid list. Bits follow parameter position: 1 for the first
         * parameter, 0x4000 for the fifteenth.
         */
        public FeatureFlags(boolean isSmartFlowEnabled, boolean isInterestSearchEnabled, boolean isSmartSearchEnabled, boolean isNewsfeedEnabled, boolean isBookmarksEnabled, boolean isBookmarksDialogEnabled, boolean isBookmarksPageSetsEnabled, boolean isGooglePlayEnabled, boolean isUserChannelEnabled, boolean isHideSharing, boolean isVoteEnabled, boolean isCommentsEnabled, boolean isHotspotsEnable, boolean isBeaconsEnabled, boolean isTranslateEnabled, boolean isSocialSigninEnabled, boolean isPianoSigninEnabled, boolean isGigyaEnabled, boolean isFavouriteEnabled, boolean isBrazeCardsEnabled, List list, boolean isHideRegister, boolean isShowCustomerSupport, boolean isThemeSwitchingEnabled, boolean useSystemRateUs, boolean hyphenationDisabled, int autoTranslationFlows, int autoTranslationLimit, boolean showIssuesAutoCleanupOption, boolean isIapAllowed, boolean isDeleteAccountAvailable, boolean rateUsPromptDisabled, boolean enableDirectPayment, boolean googlePlayIapEnabled, boolean useAnimatedSplashLogo, int defaultsMask, int extraDefaultsMask) {
            // Resolved into the parameter before the field assignments, like the cid list,
            // delete-account and splash-logo defaults below; the other bits are resolved inline.
            if ((defaultsMask & 0x4000) != 0) {
                isTranslateEnabled = false;
            }
            List cids;
            if ((defaultsMask & 0x100000) != 0) {
                cids = dp.s_2.b;
            } else {
                cids = list;
            }
            // 0x80000000 is the sign bit of an int, so any negative mask, such as -1, sets
            // isDeleteAccountAvailable to true.
            if ((defaultsMask & 0x80000000) != 0) {
                isDeleteAccountAvailable = true;
            }
            if ((extraDefaultsMask & 8) != 0) {
                useAnimatedSplashLogo = false;
            }
            i_2.f(cids, "screenshotDisabledCids");
            this.isSmartFlowEnabled = (defaultsMask & 1) != 0 ? false : isSmartFlowEnabled;
            this.isInterestSearchEnabled = (defaultsMask & 2) != 0 ? false : isInterestSearchEnabled;
            this.isSmartSearchEnabled = (defaultsMask & 4) != 0 ? false : isSmartSearchEnabled;
            this.isNewsfeedEnabled = (defaultsMask & 8) != 0 ? false : isNewsfeedEnabled;
            this.isBookmarksEnabled = (defaultsMask & 0x10) != 0 ? false : isBookmarksEnabled;
            this.isBookmarksDialogEnabled = (defaultsMask & 0x20) != 0 ? false : isBookmarksDialogEnabled;
            this.isBookmarksPageSetsEnabled = (defaultsMask & 0x40) != 0 ? false : isBookmarksPageSetsEnabled;
            this.isGooglePlayEnabled = (defaultsMask & 0x80) != 0 ? false : isGooglePlayEnabled;
            this.isUserChannelEnabled = (defaultsMask & 0x100) != 0 ? false : isUserChannelEnabled;
            this.isHideSharing = (defaultsMask & 0x200) != 0 ? false : isHideSharing;
            this.isVoteEnabled = (defaultsMask & 0x400) != 0 ? false : isVoteEnabled;
            this.isCommentsEnabled = (defaultsMask & 0x800) != 0 ? false : isCommentsEnabled;
            this.isHotspotsEnable = (defaultsMask & 0x1000) != 0 ? false : isHotspotsEnable;
            this.isBeaconsEnabled = (defaultsMask & 0x2000) != 0 ? false : isBeaconsEnabled;
            this.isTranslateEnabled = isTranslateEnabled;
            this.isSocialSigninEnabled = (defaultsMask & 0x8000) != 0 ? false : isSocialSigninEnabled;
            this.isPianoSigninEnabled = (defaultsMask & 0x10000) != 0 ? false : isPianoSigninEnabled;
            this.isGigyaEnabled = (defaultsMask & 0x20000) != 0 ? false : isGigyaEnabled;
            this.isFavouriteEnabled = (defaultsMask & 0x40000) != 0 ? false : isFavouriteEnabled;
            this.isBrazeCardsEnabled = (defaultsMask & 0x80000) != 0 ? false : isBrazeCardsEnabled;
            this.screenshotDisabledCids = cids;
            this.isHideRegister = (defaultsMask & 0x200000) != 0 ? false : isHideRegister;
            this.isShowCustomerSupport = (defaultsMask & 0x400000) != 0 ? false : isShowCustomerSupport;
            this.isThemeSwitchingEnabled = (defaultsMask & 0x800000) != 0 ? false : isThemeSwitchingEnabled;
            this.isNewPaymentFlowEnabled = false;
            this.useSystemRateUs = (defaultsMask & 0x2000000) != 0 ? false : useSystemRateUs;
            this.hyphenationDisabled = (defaultsMask & 0x4000000) != 0 ? false : hyphenationDisabled;
            this.autoTranslationFlows = (defaultsMask & 0x8000000) != 0 ? 0 : autoTranslationFlows;
            this.autoTranslationLimit = (defaultsMask & 0x10000000) != 0 ? 0 : autoTranslationLimit;
            // These two default to true, not false, so a set bit turns them on instead of off.
            this.showIssuesAutoCleanupOption = (defaultsMask & 0x20000000) != 0 ? true : showIssuesAutoCleanupOption;
            this.isIapAllowed = (defaultsMask & 0x40000000) != 0 ? true : isIapAllowed;
            this.isDeleteAccountAvailable = isDeleteAccountAvailable;
            // In extraDefaultsMask, value 1 turns rateUsPromptDisabled on, and values 2, 4 and 8
            // turn the direct payment, Play billing and animated splash logo flags off.
            this.rateUsPromptDisabled = (extraDefaultsMask & 1) != 0 ? true : rateUsPromptDisabled;
            this.enableDirectPayment = (extraDefaultsMask & 2) != 0 ? false : enableDirectPayment;
            this.googlePlayIapEnabled = (extraDefaultsMask & 4) != 0 ? false : googlePlayIapEnabled;
            this.useAnimatedSplashLogo = useAnimatedSplashLogo;
        }

        public FeatureFlags() {
            // defaultsMask -1 sets every tested bit, and extra mask 15 sets all four extra bits,
            // so every field takes its default. The null list becomes dp.s_2.b, four flags become
            // true, and every other field is false or 0.
            this(false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, false, false, 0, 0, false, false, false, false, false, false, false, -1, 15);
        }

        @Override
        public final int hashCode() {
            // Follows the same multiply-by-31 scheme as the other groups; the cid list and the two
            // numbers are folded in through helper calls.
            int result = (this.isSmartFlowEnabled ? 1 : 0) * 31;
            result = (result + (this.isInterestSearchEnabled ? 1 : 0)) * 31;
            result = (result + (this.isSmartSearchEnabled ? 1 : 0)) * 31;
            result = (result + (this.isNewsfeedEnabled ? 1 : 0)) * 31;
            result = (result + (this.isBookmarksEnabled ? 1 : 0)) * 31;
            result = (result + (this.isBookmarksDialogEnabled ? 1 : 0)) * 31;
            result = (result + (this.isBookmarksPageSetsEnabled ? 1 : 0)) * 31;
            result = (result + (this.isGooglePlayEnabled ? 1 : 0)) * 31;
            result = (result + (this.isUserChannelEnabled ? 1 : 0)) * 31;
            result = (result + (this.isHideSharing ? 1 : 0)) * 31;
            result = (result + (this.isVoteEnabled ? 1 : 0)) * 31;
            result = (result + (this.isCommentsEnabled ? 1 : 0)) * 31;
            result = (result + (this.isHotspotsEnable ? 1 : 0)) * 31;
            result = (result + (this.isBeaconsEnabled ? 1 : 0)) * 31;
            result = (result + (this.isTranslateEnabled ? 1 : 0)) * 31;
            result = (result + (this.isSocialSigninEnabled ? 1 : 0)) * 31;
            result = (result + (this.isPianoSigninEnabled ? 1 : 0)) * 31;
            result = (result + (this.isGigyaEnabled ? 1 : 0)) * 31;
            result = (result + (this.isFavouriteEnabled ? 1 : 0)) * 31;
            result = (result + (this.isBrazeCardsEnabled ? 1 : 0)) * 31;
            result = android.support.v4.media.b_2.a(this.screenshotDisabledCids, result, 31);
            result = (result + (this.isHideRegister ? 1 : 0)) * 31;
            result = (result + (this.isShowCustomerSupport ? 1 : 0)) * 31;
            result = (result + (this.isThemeSwitchingEnabled ? 1 : 0)) * 31;
            result = (result + (this.isNewPaymentFlowEnabled ? 1 : 0)) * 31;
            result = (result + (this.useSystemRateUs ? 1 : 0)) * 31;
            result = (result + (this.hyphenationDisabled ? 1 : 0)) * 31;
            result = h0_2.a(this.autoTranslationFlows, result, 31);
            result = h0_2.a(this.autoTranslationLimit, result, 31);
            result = (result + (this.showIssuesAutoCleanupOption ? 1 : 0)) * 31;
            result = (result + (this.isIapAllowed ? 1 : 0)) * 31;
            result = (result + (this.isDeleteAccountAvailable ? 1 : 0)) * 31;
            result = (result + (this.rateUsPromptDisabled ? 1 : 0)) * 31;
            result = (result + (this.enableDirectPayment ? 1 : 0)) * 31;
            result = (result + (this.googlePlayIapEnabled ? 1 : 0)) * 31;
            return result + (this.useAnimatedSplashLogo ? 1 : 0);
        }

        @Override
        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("FeatureFlags(isSmartFlowEnabled=");
            builder.append(this.isSmartFlowEnabled);
            builder.append(", isInterestSearchEnabled=");
            builder.append(this.isInterestSearchEnabled);
            builder.append(", isSmartSearchEnabled=");
            builder.append(this.isSmartSearchEnabled);
            builder.append(", isNewsfeedEnabled=");
            builder.append(this.isNewsfeedEnabled);
            builder.append(", isBookmarksEnabled=");
            builder.append(this.isBookmarksEnabled);
            builder.append(", isBookmarksDialogEnabled=");
            builder.append(this.isBookmarksDialogEnabled);
            builder.append(", isBookmarksPageSetsEnabled=");
            builder.append(this.isBookmarksPageSetsEnabled);
            builder.append(", isGooglePlayEnabled=");
            builder.append(this.isGooglePlayEnabled);
            builder.append(", isUserChannelEnabled=");
            builder.append(this.isUserChannelEnabled);
            builder.append(", isHideSharing=");
            builder.append(this.isHideSharing);
            builder.append(", isVoteEnabled=");
            builder.append(this.isVoteEnabled);
            builder.append(", isCommentsEnabled=");
            builder.append(this.isCommentsEnabled);
            builder.append(", isHotspotsEnable=");
            builder.append(this.isHotspotsEnable);
            builder.append(", isBeaconsEnabled=");
            builder.append(this.isBeaconsEnabled);
            builder.append(", isTranslateEnabled=");
            builder.append(this.isTranslateEnabled);
            builder.append(", isSocialSigninEnabled=");
            builder.append(this.isSocialSigninEnabled);
            builder.append(", isPianoSigninEnabled=");
            builder.append(this.isPianoSigninEnabled);
            builder.append(", isGigyaEnabled=");
            builder.append(this.isGigyaEnabled);
            builder.append(", isFavouriteEnabled=");
            builder.append(this.isFavouriteEnabled);
            builder.append(", isBrazeCardsEnabled=");
            builder.append(this.isBrazeCardsEnabled);
            builder.append(", screenshotDisabledCids=");
            builder.append(this.screenshotDisabledCids);
            builder.append(", isHideRegister=");
            builder.append(this.isHideRegister);
            builder.append(", isShowCustomerSupport=");
            builder.append(this.isShowCustomerSupport);
            builder.append(", isThemeSwitchingEnabled=");
            builder.append(this.isThemeSwitchingEnabled);
            builder.append(", isNewPaymentFlowEnabled=");
            builder.append(this.isNewPaymentFlowEnabled);
            builder.append(", useSystemRateUs=");
            builder.append(this.useSystemRateUs);
            builder.append(", hyphenationDisabled=");
            builder.append(this.hyphenationDisabled);
            builder.append(", autoTranslationFlows=");
            builder.append(this.autoTranslationFlows);
            builder.append(", autoTranslationLimit=");
            builder.append(this.autoTranslationLimit);
            builder.append(", showIssuesAutoCleanupOption=");
            builder.append(this.showIssuesAutoCleanupOption);
            builder.append(", isIapAllowed=");
            builder.append(this.isIapAllowed);
            builder.append(", isDeleteAccountAvailable=");
            builder.append(this.isDeleteAccountAvailable);
            builder.append(", rateUsPromptDisabled=");
            builder.append(this.rateUsPromptDisabled);
            builder.append(", enableDirectPayment=");
            builder.append(this.enableDirectPayment);
            builder.append(", googlePlayIapEnabled=");
            builder.append(this.googlePlayIapEnabled);
            builder.append(", useAnimatedSplashLogo=");
            return h0_2.e(builder, this.useAnimatedSplashLogo, ')');
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FeatureFlags)) {
                return false;
            }
            FeatureFlags featureFlags = (FeatureFlags) obj;
            // Compares every constructor-set field and ignores the nine later-named copies, so two
            // flag sets that differ only in, say, syncEnabled are equal.
            return this.isSmartFlowEnabled == featureFlags.isSmartFlowEnabled && this.isInterestSearchEnabled == featureFlags.isInterestSearchEnabled && this.isSmartSearchEnabled == featureFlags.isSmartSearchEnabled && this.isNewsfeedEnabled == featureFlags.isNewsfeedEnabled && this.isBookmarksEnabled == featureFlags.isBookmarksEnabled && this.isBookmarksDialogEnabled == featureFlags.isBookmarksDialogEnabled && this.isBookmarksPageSetsEnabled == featureFlags.isBookmarksPageSetsEnabled && this.isGooglePlayEnabled == featureFlags.isGooglePlayEnabled && this.isUserChannelEnabled == featureFlags.isUserChannelEnabled && this.isHideSharing == featureFlags.isHideSharing && this.isVoteEnabled == featureFlags.isVoteEnabled && this.isCommentsEnabled == featureFlags.isCommentsEnabled && this.isHotspotsEnable == featureFlags.isHotspotsEnable && this.isBeaconsEnabled == featureFlags.isBeaconsEnabled && this.isTranslateEnabled == featureFlags.isTranslateEnabled && this.isSocialSigninEnabled == featureFlags.isSocialSigninEnabled && this.isPianoSigninEnabled == featureFlags.isPianoSigninEnabled && this.isGigyaEnabled == featureFlags.isGigyaEnabled && this.isFavouriteEnabled == featureFlags.isFavouriteEnabled && this.isBrazeCardsEnabled == featureFlags.isBrazeCardsEnabled && i_2.a(this.screenshotDisabledCids, featureFlags.screenshotDisabledCids) && this.isHideRegister == featureFlags.isHideRegister && this.isShowCustomerSupport == featureFlags.isShowCustomerSupport && this.isThemeSwitchingEnabled == featureFlags.isThemeSwitchingEnabled && this.isNewPaymentFlowEnabled == featureFlags.isNewPaymentFlowEnabled && this.useSystemRateUs == featureFlags.useSystemRateUs && this.hyphenationDisabled == featureFlags.hyphenationDisabled && this.autoTranslationFlows == featureFlags.autoTranslationFlows && this.autoTranslationLimit == featureFlags.autoTranslationLimit && this.showIssuesAutoCleanupOption == featureFlags.showIssuesAutoCleanupOption && this.isIapAllowed == featureFlags.isIapAllowed && this.isDeleteAccountAvailable == featureFlags.isDeleteAccountAvailable && this.rateUsPromptDisabled == featureFlags.rateUsPromptDisabled && this.enableDirectPayment == featureFlags.enableDirectPayment && this.googlePlayIapEnabled == featureFlags.googlePlayIapEnabled && this.useAnimatedSplashLogo == featureFlags.useAnimatedSplashLogo;
        }
    }

    public static final class SettingsOptions {
        public boolean isInfoEnabled;
        public boolean isTipsEnabled;
        public boolean isDataStoragePathEnabled;
        public boolean isBackgroundUpdatesEnabled;
        public boolean isSmartZoomEnabled;
        public boolean isFullscreenEnabled;
        public boolean isFullscreenHighlightsEnabled;
        public boolean isPostponeSleepEnabled;
        public String prefFeedbackEmail;
        public String prefFeedbackPhoneNumber;
        /**
         * -1 in the no-argument constructor; otherwise parsed from settings_autocleanup_default
         * with Integer.parseInt.
         */
        public int autoCleanupDefault;
        public boolean isAccountManagementEnabled;
        public boolean isDeviceAccountManagementEnabled;
        public boolean isSubscriptionManagementEnabled;
        public boolean isRadioSupport;
        public boolean isLocalTTSAvailable;
        public boolean isSubscriptionChangeAllowed;
        public boolean isCreditCardManagementEnabled;
        public boolean showTimeLimitedLicenseDialog;

        public SettingsOptions() {
            // Defaults: every flag false, both contact strings null and autoCleanupDefault -1.
            this(false, false, false, false, false, false, false, false, (String) null, (String) null, -1, false, false, false, false, false, false, false, false);
        }

        @Override
        public final int hashCode() {
            int result = (this.isInfoEnabled ? 1 : 0) * 31;
            result = (result + (this.isTipsEnabled ? 1 : 0)) * 31;
            result = (result + (this.isDataStoragePathEnabled ? 1 : 0)) * 31;
            result = (result + (this.isBackgroundUpdatesEnabled ? 1 : 0)) * 31;
            result = (result + (this.isSmartZoomEnabled ? 1 : 0)) * 31;
            result = (result + (this.isFullscreenEnabled ? 1 : 0)) * 31;
            result = (result + (this.isFullscreenHighlightsEnabled ? 1 : 0)) * 31;
            result = (result + (this.isPostponeSleepEnabled ? 1 : 0)) * 31;
            String email = this.prefFeedbackEmail;
            // A null contact string contributes 0, like the other nullable strings in these hash
            // codes.
            result = (result + (email == null ? 0 : email.hashCode())) * 31;
            String phoneNumber = this.prefFeedbackPhoneNumber;
            result = (result + (phoneNumber != null ? phoneNumber.hashCode() : 0)) * 31;
            result = h0_2.a(this.autoCleanupDefault, result, 31);
            result = (result + (this.isAccountManagementEnabled ? 1 : 0)) * 31;
            result = (result + (this.isDeviceAccountManagementEnabled ? 1 : 0)) * 31;
            result = (result + (this.isSubscriptionManagementEnabled ? 1 : 0)) * 31;
            result = (result + (this.isRadioSupport ? 1 : 0)) * 31;
            result = (result + (this.isLocalTTSAvailable ? 1 : 0)) * 31;
            result = (result + (this.isSubscriptionChangeAllowed ? 1 : 0)) * 31;
            result = (result + (this.isCreditCardManagementEnabled ? 1 : 0)) * 31;
            return result + (this.showTimeLimitedLicenseDialog ? 1 : 0);
        }

        @Override
        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("SettingsOption(isInfoEnabled=");
            builder.append(this.isInfoEnabled);
            builder.append(", isTipsEnabled=");
            builder.append(this.isTipsEnabled);
            builder.append(", isDataStoragePathEnabled=");
            builder.append(this.isDataStoragePathEnabled);
            builder.append(", isBackgroundUpdatesEnabled=");
            builder.append(this.isBackgroundUpdatesEnabled);
            builder.append(", isSmartZoomEnabled=");
            builder.append(this.isSmartZoomEnabled);
            builder.append(", isFullscreenEnabled=");
            builder.append(this.isFullscreenEnabled);
            builder.append(", isFullscreenHighlightsEnabled=");
            builder.append(this.isFullscreenHighlightsEnabled);
            builder.append(", isPostponeSleepEnabled=");
            builder.append(this.isPostponeSleepEnabled);
            builder.append(", prefFeedbackEmail=");
            builder.append(this.prefFeedbackEmail);
            builder.append(", prefFeedbackPhoneNumber=");
            builder.append(this.prefFeedbackPhoneNumber);
            builder.append(", autoCleanupDefault=");
            builder.append(this.autoCleanupDefault);
            builder.append(", isAccountManagementEnabled=");
            builder.append(this.isAccountManagementEnabled);
            builder.append(", isDeviceAccountManagementEnabled=");
            builder.append(this.isDeviceAccountManagementEnabled);
            builder.append(", isSubscriptionManagementEnabled=");
            builder.append(this.isSubscriptionManagementEnabled);
            builder.append(", isRadioSupport=");
            builder.append(this.isRadioSupport);
            builder.append(", isLocalTTSAvailable=");
            builder.append(this.isLocalTTSAvailable);
            builder.append(", isSubscriptionChangeAllowed=");
            builder.append(this.isSubscriptionChangeAllowed);
            builder.append(", isCreditCardManagementEnabled=");
            builder.append(this.isCreditCardManagementEnabled);
            builder.append(", showTimeLimitedLicenseDialog=");
            return h0_2.e(builder, this.showTimeLimitedLicenseDialog, ')');
        }

        public SettingsOptions(boolean isInfoEnabled, boolean isTipsEnabled, boolean isDataStoragePathEnabled, boolean isBackgroundUpdatesEnabled, boolean isSmartZoomEnabled, boolean isFullscreenEnabled, boolean isFullscreenHighlightsEnabled, boolean isPostponeSleepEnabled, String prefFeedbackEmail, String prefFeedbackPhoneNumber, int autoCleanupDefault, boolean isAccountManagementEnabled, boolean isDeviceAccountManagementEnabled, boolean isSubscriptionManagementEnabled, boolean isRadioSupport, boolean isLocalTTSAvailable, boolean isSubscriptionChangeAllowed, boolean isCreditCardManagementEnabled, boolean showTimeLimitedLicenseDialog) {
            this.isInfoEnabled = isInfoEnabled;
            this.isTipsEnabled = isTipsEnabled;
            this.isDataStoragePathEnabled = isDataStoragePathEnabled;
            this.isBackgroundUpdatesEnabled = isBackgroundUpdatesEnabled;
            this.isSmartZoomEnabled = isSmartZoomEnabled;
            this.isFullscreenEnabled = isFullscreenEnabled;
            this.isFullscreenHighlightsEnabled = isFullscreenHighlightsEnabled;
            this.isPostponeSleepEnabled = isPostponeSleepEnabled;
            this.prefFeedbackEmail = prefFeedbackEmail;
            this.prefFeedbackPhoneNumber = prefFeedbackPhoneNumber;
            this.autoCleanupDefault = autoCleanupDefault;
            this.isAccountManagementEnabled = isAccountManagementEnabled;
            this.isDeviceAccountManagementEnabled = isDeviceAccountManagementEnabled;
            this.isSubscriptionManagementEnabled = isSubscriptionManagementEnabled;
            this.isRadioSupport = isRadioSupport;
            this.isLocalTTSAvailable = isLocalTTSAvailable;
            this.isSubscriptionChangeAllowed = isSubscriptionChangeAllowed;
            this.isCreditCardManagementEnabled = isCreditCardManagementEnabled;
            this.showTimeLimitedLicenseDialog = showTimeLimitedLicenseDialog;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SettingsOptions)) {
                return false;
            }
            SettingsOptions settingsOptions = (SettingsOptions) obj;
            return this.isInfoEnabled == settingsOptions.isInfoEnabled && this.isTipsEnabled == settingsOptions.isTipsEnabled && this.isDataStoragePathEnabled == settingsOptions.isDataStoragePathEnabled && this.isBackgroundUpdatesEnabled == settingsOptions.isBackgroundUpdatesEnabled && this.isSmartZoomEnabled == settingsOptions.isSmartZoomEnabled && this.isFullscreenEnabled == settingsOptions.isFullscreenEnabled && this.isFullscreenHighlightsEnabled == settingsOptions.isFullscreenHighlightsEnabled && this.isPostponeSleepEnabled == settingsOptions.isPostponeSleepEnabled && i_2.a(this.prefFeedbackEmail, settingsOptions.prefFeedbackEmail) && i_2.a(this.prefFeedbackPhoneNumber, settingsOptions.prefFeedbackPhoneNumber) && this.autoCleanupDefault == settingsOptions.autoCleanupDefault && this.isAccountManagementEnabled == settingsOptions.isAccountManagementEnabled && this.isDeviceAccountManagementEnabled == settingsOptions.isDeviceAccountManagementEnabled && this.isSubscriptionManagementEnabled == settingsOptions.isSubscriptionManagementEnabled && this.isRadioSupport == settingsOptions.isRadioSupport && this.isLocalTTSAvailable == settingsOptions.isLocalTTSAvailable && this.isSubscriptionChangeAllowed == settingsOptions.isSubscriptionChangeAllowed && this.isCreditCardManagementEnabled == settingsOptions.isCreditCardManagementEnabled && this.showTimeLimitedLicenseDialog == settingsOptions.showTimeLimitedLicenseDialog;
        }
    }

    public static final class AnalyticsSettings {
        public boolean isEnableGoogleAnalytics;
        /** The same as isEnableGoogleAnalytics, under the name the trackers read. */
        public boolean enabled;
        public boolean isSendUserIdAsUserProperty;
        public String googleAnalyticsWebId;

        /**
         * The no-argument form leaves both flags false and the web id null, and so does not set
         * the enabled alias either.
         */
        public AnalyticsSettings() {
            this.isEnableGoogleAnalytics = false;
            this.isSendUserIdAsUserProperty = false;
            this.googleAnalyticsWebId = null;
        }

        @Override
        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("AnalyticsSettings(isEnableGoogleAnalytics=");
            builder.append(this.isEnableGoogleAnalytics);
            builder.append(", isSendUserIdAsUserProperty=");
            builder.append(this.isSendUserIdAsUserProperty);
            builder.append(", googleAnalyticsWebId=");
            return ServiceHolder.close(builder, this.googleAnalyticsWebId, ')');
        }

        public AnalyticsSettings(boolean isEnableGoogleAnalytics, boolean isSendUserIdAsUserProperty, String googleAnalyticsWebId) {
            this.isEnableGoogleAnalytics = isEnableGoogleAnalytics;
            this.isSendUserIdAsUserProperty = isSendUserIdAsUserProperty;
            this.googleAnalyticsWebId = googleAnalyticsWebId;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AnalyticsSettings)) {
                return false;
            }
            AnalyticsSettings analyticsSettings = (AnalyticsSettings) obj;
            return this.isEnableGoogleAnalytics == analyticsSettings.isEnableGoogleAnalytics && this.isSendUserIdAsUserProperty == analyticsSettings.isSendUserIdAsUserProperty && i_2.a(this.googleAnalyticsWebId, analyticsSettings.googleAnalyticsWebId);
        }

        @Override
        public final int hashCode() {
            // Both flags false with a null web id give 0, because every step adds 0 before
            // multiplying.
            int result = (this.isEnableGoogleAnalytics ? 1 : 0) * 31;
            result = (result + (this.isSendUserIdAsUserProperty ? 1 : 0)) * 31;
            String webId = this.googleAnalyticsWebId;
            return result + (webId == null ? 0 : webId.hashCode());
        }
    }

    /** How the app judges its connection to the servers. */
    public static final class Network {
        /** Services count as reachable without pinging them (R.bool.network_assume_reachable). */
        public final boolean assumeReachable;

        public Network(boolean assumeReachable) {
            this.assumeReachable = assumeReachable;
        }
    }

    /**
     * Built from network_assume_reachable right after catalogSettings, and set only in the
     * constructor.
     */
    public Network network;

    /** The books catalog cache: how long a cached catalog is kept (BooksLocalSource). */
    public BooksConfig booksConfig;

    public static final class BooksConfig {
        /** Milliseconds between two clearings of the cached catalog; 0 or less clears every time. */
        public final long cacheResetPeriod;

        /** resetIntervalHours: R.string.books_reset_interval, in hours. */
        public BooksConfig(int resetIntervalHours) {
            // The L suffix makes the product a long. With int arithmetic, 597 hours would already
            // pass 2147483647 and wrap negative, while here 597 gives 2149200000. 24 hours gives
            // 86400000.
            this.cacheResetPeriod = resetIntervalHours * 3600000L;
        }
    }

    /**
     * Twelve constructor values plus three fields assigned later (sortByOrder, restricted and
     * catalogOnly), which equals, hashCode and toString leave out.
     */
    public static final class CatalogSettings {
        /** Lists sort by the catalog's own order instead of rate (R.bool.catalog_sort_by_order). */
        public boolean sortByOrder;
        /** The catalog is limited to the service's titles: titles-only search is not offered. */
        public boolean restricted;
        /**
         * Parsed from default_app_panel with Integer.parseInt, so non-numeric text fails
         * construction.
         */
        public int defaultAppPanel;
        public boolean booksSection;
        public boolean usePublicationDetailsAsOrderView;
        public boolean presentIssueAsExemplar;
        public boolean nonContextualSearchEnabled;
        public boolean issueOpenOrderIfNotDownloaded;
        public boolean issueOpenOrderAllowDirectOpen;
        public int updateInterval;
        /**
         * Parsed from issue_balance_alert; the shown code applies no range check to it.
         */
        public int issueBalanceAlert;
        /**
         * The raw priv_sort_cids string. Unlike the cid lists in other groups, it is neither split
         * nor lowercased.
         */
        public String cidPrivilege;
        public boolean isShowTrialAlert;
        /**
         * In hours, as read from books_reset_interval; BooksConfig turns it into milliseconds.
         */
        public int booksResetInterval;
        /** The search lists only catalog titles (no articles); R.bool.catalog_only. */
        public boolean catalogOnly;

        public CatalogSettings(int defaultAppPanel, boolean booksSection, boolean usePublicationDetailsAsOrderView, boolean presentIssueAsExemplar, boolean nonContextualSearchEnabled, boolean issueOpenOrderIfNotDownloaded, boolean issueOpenOrderAllowDirectOpen, int updateInterval, int issueBalanceAlert, String cidPrivilege, boolean isShowTrialAlert, int booksResetInterval) {
            this.defaultAppPanel = defaultAppPanel;
            this.booksSection = booksSection;
            this.usePublicationDetailsAsOrderView = usePublicationDetailsAsOrderView;
            this.presentIssueAsExemplar = presentIssueAsExemplar;
            this.nonContextualSearchEnabled = nonContextualSearchEnabled;
            this.issueOpenOrderIfNotDownloaded = issueOpenOrderIfNotDownloaded;
            this.issueOpenOrderAllowDirectOpen = issueOpenOrderAllowDirectOpen;
            this.updateInterval = updateInterval;
            this.issueBalanceAlert = issueBalanceAlert;
            this.cidPrivilege = cidPrivilege;
            this.isShowTrialAlert = isShowTrialAlert;
            this.booksResetInterval = booksResetInterval;
        }

        @Override
        public final int hashCode() {
            int result = Integer.hashCode(this.defaultAppPanel) * 31;
            result = (result + (this.booksSection ? 1 : 0)) * 31;
            result = (result + (this.usePublicationDetailsAsOrderView ? 1 : 0)) * 31;
            result = (result + (this.presentIssueAsExemplar ? 1 : 0)) * 31;
            result = (result + (this.nonContextualSearchEnabled ? 1 : 0)) * 31;
            result = (result + (this.issueOpenOrderIfNotDownloaded ? 1 : 0)) * 31;
            result = (result + (this.issueOpenOrderAllowDirectOpen ? 1 : 0)) * 31;
            result = h0_2.a(this.updateInterval, result, 31);
            result = h0_2.a(this.issueBalanceAlert, result, 31);
            result = android.support.v4.media.a_2.b(this.cidPrivilege, result, 31);
            result = (result + (this.isShowTrialAlert ? 1 : 0)) * 31;
            return Integer.hashCode(this.booksResetInterval) + result;
        }

        @Override
        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("CatalogSettings(defaultAppPanel=");
            builder.append(this.defaultAppPanel);
            builder.append(", booksSection=");
            builder.append(this.booksSection);
            builder.append(", usePublicationDetailsAsOrderView=");
            builder.append(this.usePublicationDetailsAsOrderView);
            builder.append(", presentIssueAsExemplar=");
            builder.append(this.presentIssueAsExemplar);
            builder.append(", nonContextualSearchEnabled=");
            builder.append(this.nonContextualSearchEnabled);
            builder.append(", issueOpenOrderIfNotDownloaded=");
            builder.append(this.issueOpenOrderIfNotDownloaded);
            builder.append(", issueOpenOrderAllowDirectOpen=");
            builder.append(this.issueOpenOrderAllowDirectOpen);
            builder.append(", updateInterval=");
            builder.append(this.updateInterval);
            builder.append(", issueBalanceAlert=");
            builder.append(this.issueBalanceAlert);
            builder.append(", cidPrivilege=");
            builder.append(this.cidPrivilege);
            builder.append(", isShowTrialAlert=");
            builder.append(this.isShowTrialAlert);
            builder.append(", booksResetInterval=");
            return android.support.v4.media.session.d_2.b(builder, this.booksResetInterval, ')');
        }

        public final boolean usePublicationDetailsAsOrderView() {
            return this.usePublicationDetailsAsOrderView;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CatalogSettings)) {
                return false;
            }
            CatalogSettings catalogSettings = (CatalogSettings) obj;
            return this.defaultAppPanel == catalogSettings.defaultAppPanel && this.booksSection == catalogSettings.booksSection && this.usePublicationDetailsAsOrderView == catalogSettings.usePublicationDetailsAsOrderView && this.presentIssueAsExemplar == catalogSettings.presentIssueAsExemplar && this.nonContextualSearchEnabled == catalogSettings.nonContextualSearchEnabled && this.issueOpenOrderIfNotDownloaded == catalogSettings.issueOpenOrderIfNotDownloaded && this.issueOpenOrderAllowDirectOpen == catalogSettings.issueOpenOrderAllowDirectOpen && this.updateInterval == catalogSettings.updateInterval && this.issueBalanceAlert == catalogSettings.issueBalanceAlert && i_2.a(this.cidPrivilege, catalogSettings.cidPrivilege) && this.isShowTrialAlert == catalogSettings.isShowTrialAlert && this.booksResetInterval == catalogSettings.booksResetInterval;
        }
    }

    public static final class AboutInfoSettings {
        public String facebookUrl;
        public String twitterUrl;
        public String instagramUrl;
        public String youtubeUrl;
        public String privacyPolicyUrl;
        /**
         * Filled from terms_of_use_url, so the field name and the resource name differ.
         */
        public String legalUrl;
        public String fairUsage;

        /**
         * Every string starts null, unlike the constructor path, which gets non-null resource
         * strings.
         */
        public AboutInfoSettings() {
            this.facebookUrl = null;
            this.twitterUrl = null;
            this.instagramUrl = null;
            this.youtubeUrl = null;
            this.privacyPolicyUrl = null;
            this.legalUrl = null;
            this.fairUsage = null;
        }

        @Override
        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("AboutInfoSettings(facebookUrl=");
            builder.append(this.facebookUrl);
            builder.append(", twitterUrl=");
            builder.append(this.twitterUrl);
            builder.append(", instagramUrl=");
            builder.append(this.instagramUrl);
            builder.append(", youtubeUrl=");
            builder.append(this.youtubeUrl);
            builder.append(", privacyPolicyUrl=");
            builder.append(this.privacyPolicyUrl);
            builder.append(", legalUrl=");
            builder.append(this.legalUrl);
            builder.append(", fairUsage=");
            return ServiceHolder.close(builder, this.fairUsage, ')');
        }

        public AboutInfoSettings(String facebookUrl, String twitterUrl, String instagramUrl, String youtubeUrl, String privacyPolicyUrl, String legalUrl, String fairUsage) {
            this.facebookUrl = facebookUrl;
            this.twitterUrl = twitterUrl;
            this.instagramUrl = instagramUrl;
            this.youtubeUrl = youtubeUrl;
            this.privacyPolicyUrl = privacyPolicyUrl;
            this.legalUrl = legalUrl;
            this.fairUsage = fairUsage;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AboutInfoSettings)) {
                return false;
            }
            AboutInfoSettings aboutInfoSettings = (AboutInfoSettings) obj;
            return i_2.a(this.facebookUrl, aboutInfoSettings.facebookUrl) && i_2.a(this.twitterUrl, aboutInfoSettings.twitterUrl) && i_2.a(this.instagramUrl, aboutInfoSettings.instagramUrl) && i_2.a(this.youtubeUrl, aboutInfoSettings.youtubeUrl) && i_2.a(this.privacyPolicyUrl, aboutInfoSettings.privacyPolicyUrl) && i_2.a(this.legalUrl, aboutInfoSettings.legalUrl) && i_2.a(this.fairUsage, aboutInfoSettings.fairUsage);
        }

        @Override
        public final int hashCode() {
            String facebook = this.facebookUrl;
            // A null url contributes 0. The first field starts the total directly, with no base
            // value added.
            int result = (facebook == null ? 0 : facebook.hashCode()) * 31;
            String twitter = this.twitterUrl;
            result = (result + (twitter == null ? 0 : twitter.hashCode())) * 31;
            String instagram = this.instagramUrl;
            result = (result + (instagram == null ? 0 : instagram.hashCode())) * 31;
            String youtube = this.youtubeUrl;
            result = (result + (youtube == null ? 0 : youtube.hashCode())) * 31;
            String privacyPolicy = this.privacyPolicyUrl;
            result = (result + (privacyPolicy == null ? 0 : privacyPolicy.hashCode())) * 31;
            String legal = this.legalUrl;
            result = (result + (legal == null ? 0 : legal.hashCode())) * 31;
            String usage = this.fairUsage;
            return result + (usage != null ? usage.hashCode() : 0);
        }
    }

    /**
     * Reader-screen settings. hasPremium and accessMode are assigned after construction and are
     * left out of equals, hashCode and toString.
     */
    public static final class ReadingSettings {
        /** Premium reading features (R.bool.reading_has_premium). */
        public boolean hasPremium;
        /** The same as channelFeedArticleAccessMode, under the name the article views read. */
        public ChannelFeedArticleAccessMode accessMode;
        public int minArticleWidth;
        public boolean isAddWatermark;
        public String watermarkFormat;
        public boolean isArticleToolbarPageViewButtonEnabled;
        public boolean isArticleToolbarListenButtonEnabled;
        public boolean isArticleToolbarCopyEnabled;
        public boolean isArticleHashsymbolInHashtagEnabled;
        public boolean isArticleOnlineShowByLine;
        /**
         * Never taken from a parameter, so every instance starts with false.
         */
        public boolean isOfflineActionsSupported;
        public boolean showSimilarArticle;
        public boolean isNavigationPanelEnabled;
        public boolean showBookmarkSection;
        /**
         * Like isOfflineActionsSupported, it has no parameter and starts false.
         */
        public boolean addCornerPageMenu;
        public boolean showLongTapMenuForEmptyArticle;
        public boolean openArticleInSeparateFragment;
        public boolean singleTapZoomDefault;
        public boolean showSection;
        public boolean showSectionForNewspapers;
        public ChannelFeedArticleAccessMode channelFeedArticleAccessMode;
        public boolean channelFeedArticleAccessModeTrial;
        public boolean localTTSDefault;
        public boolean isZoomInOnPageViewSwitchEnabled;
        /**
         * Has no parameter: bit 0x400000 of the mask gives 5000; without that bit it is 0.
         */
        public int pageviewImpressionThreshold;
        public int bookLocationDivider;
        public boolean tipsEnabled;
        public int bodyTextDefaultSize;
        public int textScalingStep;

        // Each set bit in the mask replaces the matching argument with its default value
        public ReadingSettings(int minArticleWidth, boolean isAddWatermark, String watermarkFormat, boolean isArticleToolbarPageViewButtonEnabled, boolean isArticleToolbarListenButtonEnabled, boolean isArticleToolbarCopyEnabled, boolean isArticleHashsymbolInHashtagEnabled, boolean isArticleOnlineShowByLine, boolean showSimilarArticle, boolean isNavigationPanelEnabled, boolean showBookmarkSection, boolean showLongTapMenuForEmptyArticle, boolean openArticleInSeparateFragment, boolean singleTapZoomDefault, boolean showSection, boolean showSectionForNewspapers, ChannelFeedArticleAccessMode channelFeedArticleAccessMode, boolean channelFeedArticleAccessModeTrial, boolean localTTSDefault, boolean isZoomInOnPageViewSwitchEnabled, int bookLocationDivider, boolean tipsEnabled, int bodyTextDefaultSize, int textScalingStep, int defaultsMask) {
            String format;
            // The no-argument constructor passes a null format and a null access mode. Bits 4 and
            // 0x40000 replace them with an empty string and Free before they are checked and
            // stored.
            if ((defaultsMask & 4) != 0) {
                format = "";
            } else {
                format = watermarkFormat;
            }
            ChannelFeedArticleAccessMode accessMode;
            if ((defaultsMask & 0x40000) != 0) {
                accessMode = ChannelFeedArticleAccessMode.Free;
            } else {
                accessMode = channelFeedArticleAccessMode;
            }
            i_2.f(format, "watermarkFormat");
            i_2.f(accessMode, "channelFeedArticleAccessMode");
            this.minArticleWidth = (defaultsMask & 1) != 0 ? 0 : minArticleWidth;
            this.isAddWatermark = (defaultsMask & 2) != 0 ? true : isAddWatermark;
            this.watermarkFormat = format;
            this.isArticleToolbarPageViewButtonEnabled = (defaultsMask & 8) != 0 ? false : isArticleToolbarPageViewButtonEnabled;
            this.isArticleToolbarListenButtonEnabled = (defaultsMask & 0x10) != 0 ? false : isArticleToolbarListenButtonEnabled;
            this.isArticleToolbarCopyEnabled = (defaultsMask & 0x20) != 0 ? false : isArticleToolbarCopyEnabled;
            this.isArticleHashsymbolInHashtagEnabled = (defaultsMask & 0x40) != 0 ? false : isArticleHashsymbolInHashtagEnabled;
            this.isArticleOnlineShowByLine = (defaultsMask & 0x80) != 0 ? false : isArticleOnlineShowByLine;
            this.isOfflineActionsSupported = false;
            this.showSimilarArticle = (defaultsMask & 0x200) != 0 ? false : showSimilarArticle;
            this.isNavigationPanelEnabled = (defaultsMask & 0x400) != 0 ? true : isNavigationPanelEnabled;
            this.showBookmarkSection = (defaultsMask & 0x800) != 0 ? true : showBookmarkSection;
            this.addCornerPageMenu = false;
            this.showLongTapMenuForEmptyArticle = (defaultsMask & 0x2000) != 0 ? false : showLongTapMenuForEmptyArticle;
            this.openArticleInSeparateFragment = (defaultsMask & 0x4000) != 0 ? true : openArticleInSeparateFragment;
            this.singleTapZoomDefault = (defaultsMask & 0x8000) != 0 ? false : singleTapZoomDefault;
            this.showSection = (defaultsMask & 0x10000) != 0 ? false : showSection;
            this.showSectionForNewspapers = (defaultsMask & 0x20000) != 0 ? false : showSectionForNewspapers;
            this.channelFeedArticleAccessMode = accessMode;
            this.channelFeedArticleAccessModeTrial = (defaultsMask & 0x80000) != 0 ? false : channelFeedArticleAccessModeTrial;
            this.localTTSDefault = (defaultsMask & 0x100000) != 0 ? false : localTTSDefault;
            this.isZoomInOnPageViewSwitchEnabled = (defaultsMask & 0x200000) != 0 ? true : isZoomInOnPageViewSwitchEnabled;
            this.pageviewImpressionThreshold = (defaultsMask & 0x400000) != 0 ? 5000 : 0;
            this.bookLocationDivider = (defaultsMask & 0x800000) != 0 ? 1000 : bookLocationDivider;
            this.tipsEnabled = (defaultsMask & 0x1000000) != 0 ? true : tipsEnabled;
            this.bodyTextDefaultSize = (defaultsMask & 0x2000000) != 0 ? 16 : bodyTextDefaultSize;
            this.textScalingStep = (defaultsMask & 0x4000000) != 0 ? 1 : textScalingStep;
        }

        public ReadingSettings() {
            // 134217727 is 0x7FFFFFF, all 27 bits, so every field takes its default: width 0,
            // watermark on with an empty format, access mode Free, threshold 5000, divider 1000,
            // text size 16 and scaling step 1.
            this(0, false, null, false, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, 0, false, 0, 0, 134217727);
        }

        @Override
        public final int hashCode() {
            int result = Integer.hashCode(this.minArticleWidth) * 31;
            result = (result + (this.isAddWatermark ? 1 : 0)) * 31;
            result = android.support.v4.media.a_2.b(this.watermarkFormat, result, 31);
            result = (result + (this.isArticleToolbarPageViewButtonEnabled ? 1 : 0)) * 31;
            result = (result + (this.isArticleToolbarListenButtonEnabled ? 1 : 0)) * 31;
            result = (result + (this.isArticleToolbarCopyEnabled ? 1 : 0)) * 31;
            result = (result + (this.isArticleHashsymbolInHashtagEnabled ? 1 : 0)) * 31;
            result = (result + (this.isArticleOnlineShowByLine ? 1 : 0)) * 31;
            result = (result + (this.isOfflineActionsSupported ? 1 : 0)) * 31;
            result = (result + (this.showSimilarArticle ? 1 : 0)) * 31;
            result = (result + (this.isNavigationPanelEnabled ? 1 : 0)) * 31;
            result = (result + (this.showBookmarkSection ? 1 : 0)) * 31;
            result = (result + (this.addCornerPageMenu ? 1 : 0)) * 31;
            result = (result + (this.showLongTapMenuForEmptyArticle ? 1 : 0)) * 31;
            result = (result + (this.openArticleInSeparateFragment ? 1 : 0)) * 31;
            result = (result + (this.singleTapZoomDefault ? 1 : 0)) * 31;
            result = (result + (this.showSection ? 1 : 0)) * 31;
            result = (result + (this.showSectionForNewspapers ? 1 : 0)) * 31;
            result = (this.channelFeedArticleAccessMode.hashCode() + result) * 31;
            result = (result + (this.channelFeedArticleAccessModeTrial ? 1 : 0)) * 31;
            result = (result + (this.localTTSDefault ? 1 : 0)) * 31;
            result = (result + (this.isZoomInOnPageViewSwitchEnabled ? 1 : 0)) * 31;
            result = h0_2.a(this.pageviewImpressionThreshold, result, 31);
            result = h0_2.a(this.bookLocationDivider, result, 31);
            result = (result + (this.tipsEnabled ? 1 : 0)) * 31;
            result = h0_2.a(this.bodyTextDefaultSize, result, 31);
            return Integer.hashCode(this.textScalingStep) + result;
        }

        @Override
        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("ReadingSettings(minArticleWidth=");
            builder.append(this.minArticleWidth);
            builder.append(", isAddWatermark=");
            builder.append(this.isAddWatermark);
            builder.append(", watermarkFormat=");
            builder.append(this.watermarkFormat);
            builder.append(", isArticleToolbarPageViewButtonEnabled=");
            builder.append(this.isArticleToolbarPageViewButtonEnabled);
            builder.append(", isArticleToolbarListenButtonEnabled=");
            builder.append(this.isArticleToolbarListenButtonEnabled);
            builder.append(", isArticleToolbarCopyEnabled=");
            builder.append(this.isArticleToolbarCopyEnabled);
            builder.append(", isArticleHashsymbolInHashtagEnabled=");
            builder.append(this.isArticleHashsymbolInHashtagEnabled);
            builder.append(", isArticleOnlineShowByLine=");
            builder.append(this.isArticleOnlineShowByLine);
            builder.append(", isOfflineActionsSupported=");
            builder.append(this.isOfflineActionsSupported);
            builder.append(", showSimilarArticle=");
            builder.append(this.showSimilarArticle);
            builder.append(", isNavigationPanelEnabled=");
            builder.append(this.isNavigationPanelEnabled);
            builder.append(", showBookmarkSection=");
            builder.append(this.showBookmarkSection);
            builder.append(", addCornerPageMenu=");
            builder.append(this.addCornerPageMenu);
            builder.append(", showLongTapMenuForEmptyArticle=");
            builder.append(this.showLongTapMenuForEmptyArticle);
            builder.append(", openArticleInSeparateFragment=");
            builder.append(this.openArticleInSeparateFragment);
            builder.append(", singleTapZoomDefault=");
            builder.append(this.singleTapZoomDefault);
            builder.append(", showSection=");
            builder.append(this.showSection);
            builder.append(", showSectionForNewspapers=");
            builder.append(this.showSectionForNewspapers);
            builder.append(", channelFeedArticleAccessMode=");
            builder.append(this.channelFeedArticleAccessMode);
            builder.append(", channelFeedArticleAccessModeTrial=");
            builder.append(this.channelFeedArticleAccessModeTrial);
            builder.append(", localTTSDefault=");
            builder.append(this.localTTSDefault);
            builder.append(", isZoomInOnPageViewSwitchEnabled=");
            builder.append(this.isZoomInOnPageViewSwitchEnabled);
            builder.append(", pageviewImpressionThreshold=");
            builder.append(this.pageviewImpressionThreshold);
            builder.append(", bookLocationDivider=");
            builder.append(this.bookLocationDivider);
            builder.append(", tipsEnabled=");
            builder.append(this.tipsEnabled);
            builder.append(", bodyTextDefaultSize=");
            builder.append(this.bodyTextDefaultSize);
            builder.append(", textScalingStep=");
            return android.support.v4.media.session.d_2.b(builder, this.textScalingStep, ')');
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ReadingSettings)) {
                return false;
            }
            ReadingSettings readingSettings = (ReadingSettings) obj;
            return this.minArticleWidth == readingSettings.minArticleWidth && this.isAddWatermark == readingSettings.isAddWatermark && i_2.a(this.watermarkFormat, readingSettings.watermarkFormat) && this.isArticleToolbarPageViewButtonEnabled == readingSettings.isArticleToolbarPageViewButtonEnabled && this.isArticleToolbarListenButtonEnabled == readingSettings.isArticleToolbarListenButtonEnabled && this.isArticleToolbarCopyEnabled == readingSettings.isArticleToolbarCopyEnabled && this.isArticleHashsymbolInHashtagEnabled == readingSettings.isArticleHashsymbolInHashtagEnabled && this.isArticleOnlineShowByLine == readingSettings.isArticleOnlineShowByLine && this.isOfflineActionsSupported == readingSettings.isOfflineActionsSupported && this.showSimilarArticle == readingSettings.showSimilarArticle && this.isNavigationPanelEnabled == readingSettings.isNavigationPanelEnabled && this.showBookmarkSection == readingSettings.showBookmarkSection && this.addCornerPageMenu == readingSettings.addCornerPageMenu && this.showLongTapMenuForEmptyArticle == readingSettings.showLongTapMenuForEmptyArticle && this.openArticleInSeparateFragment == readingSettings.openArticleInSeparateFragment && this.singleTapZoomDefault == readingSettings.singleTapZoomDefault && this.showSection == readingSettings.showSection && this.showSectionForNewspapers == readingSettings.showSectionForNewspapers && this.channelFeedArticleAccessMode == readingSettings.channelFeedArticleAccessMode && this.channelFeedArticleAccessModeTrial == readingSettings.channelFeedArticleAccessModeTrial && this.localTTSDefault == readingSettings.localTTSDefault && this.isZoomInOnPageViewSwitchEnabled == readingSettings.isZoomInOnPageViewSwitchEnabled && this.pageviewImpressionThreshold == readingSettings.pageviewImpressionThreshold && this.bookLocationDivider == readingSettings.bookLocationDivider && this.tipsEnabled == readingSettings.tipsEnabled && this.bodyTextDefaultSize == readingSettings.bodyTextDefaultSize && this.textScalingStep == readingSettings.textScalingStep;
        }
    }

    /**
     * Sixty-one constructor values plus nine fields set by the AppConfig constructor afterwards.
     * equals, hashCode and toString cover only the constructor values.
     */
    public static final class OemBuildParams {
        /** Set by the AppConfig constructor after the parameters below: */
        public boolean allowMySourcesHub;
        public boolean articlesEnabled;
        public boolean rssEnabled;
        public boolean newsFeedEnabled;
        public boolean subscribeHidden;
        public String subscribeUrl;
        /** Titles need a subscription or a purchase (every build but a free one). */
        public boolean subscriptionRequired;
        /**
         * Holds the same constant as publicationDetailsSupplementsSort, copied after construction.
         */
        public PublicationDetailsSupplementsSort supplementsSort;
        /** Product ids offered on the payment screen (R.string.purchase_options, comma separated). */
        public List<String> purchaseOptions;
        /**
         * Comes from publisher_channel_id. getSocialProfileId returns it, and the news feed
         * fallback picks Channel when it is non-empty and homeCollectionId is empty.
         */
        public String publisherChannel;
        public String publisherPushTopicChannel;
        /**
         * A non-empty value makes the news feed fallback pick Bookmarks ahead of Channel.
         */
        public String homeCollectionId;
        public String homeCollectionName;
        public boolean mandatoryAuthorization;
        public boolean singleTitleMode;
        public boolean usePublicationsForHome;
        public boolean showFreeIcon;
        /**
         * Filled from show_login_in_splash, so the field name differs from the resource name.
         */
        public boolean showSplashLogin;
        public boolean bundlesSupported;
        /**
         * Lowercased cids in resource order, with duplicates kept.
         */
        public List<String> sampleIssuesCids;
        public boolean useWebRegistration;
        public String registrationUrl;
        public String hostUrl;
        public String updateAccountUrl;
        public boolean selectBestFrontImage;
        public boolean hideRegister;
        public String passwordRecoveryUrl;
        public String webUpdateSubscriptionUrl;
        /**
         * May come from the resource as Unknown. The AppConfig constructor replaces Unknown, so
         * after construction it is never Unknown.
         */
        public NewsFeedApi newsFeedApi;
        public int autodownloadPromptCount;
        public int autodownloadPromptDaysDelay;
        public boolean isFreeApp;
        public boolean skipLibraryHubPage;
        public boolean isChangePasswordEnabled;
        public OnlineViewParams onlineViewParams;
        public String manageDevicesUrl;
        public boolean useManageDevicesUrl;
        public boolean showFreeIconOnboarding;
        public boolean checkDownloadLicense;
        public boolean showGdprConsentBanner;
        public boolean isPopupArticleView;
        public boolean isNavBarConfigExists;
        /**
         * This field and the client ids, keys and screen names after it are stored as read. Empty
         * strings are allowed, and nothing in this class validates them.
         */
        public String pianoClientId;
        public String pianoClientBaseUrl;
        public String auth0ClientId;
        public String auth0Domain;
        public String auth0Scope;
        public String auth0Audience;
        public String brazeApiKey;
        public String marfeelApiKey;
        public String gigyaApiKey;
        public String comscorePublisherId;
        public String treasureDataApiKey;
        public String treasureDataDatabaseName;
        public String treasureDataTableName;
        public String gigyaScreenSet;
        public String gigyaStartScreen;
        public PublicationDetailsSupplementsSort publicationDetailsSupplementsSort;
        public HomeToolbarType homeToolbarType;
        public HomeLayoutMode homeLayoutMode;
        /**
         * Comes from the resource number through its factory; an unmatched number gives Once.
         */
        public SplashLoginFrequency splashScreenLoginFrequency;
        public int splashScreenLoginFrequencyDays;
        public boolean scaleFeaturedThumbnailHeightToPageHeight;
        public boolean showTranslationDisclaimer;
        public boolean enableSpoor;
        public boolean useInternalRefNumberAsAnalyticsUserId;
        public int amountOfLinesForPaywallArticle;
        public boolean useCustomFontAndColorForArticleDetails;
        public boolean enableTabbedSearch;
        public boolean enableSearchForCatalog;

        /** Sign-in is mandatory before the app can be used. */
        public final boolean getRequiresSignIn() {
            return this.mandatoryAuthorization;
        }

        /** The publisher's social profile (its channel), sent with article requests. */
        public final String getSocialProfileId() {
            return this.publisherChannel;
        }

        public OemBuildParams(String publisherChannel, String publisherPushTopicChannel, String homeCollectionId, String homeCollectionName, boolean mandatoryAuthorization, boolean singleTitleMode, boolean usePublicationsForHome, boolean showFreeIcon, boolean showSplashLogin, boolean bundlesSupported, List<String> sampleIssuesCids, boolean useWebRegistration, String registrationUrl, String hostUrl, String updateAccountUrl, boolean selectBestFrontImage, boolean hideRegister, String passwordRecoveryUrl, String webUpdateSubscriptionUrl, NewsFeedApi newsFeedApi, int autodownloadPromptCount, int autodownloadPromptDaysDelay, boolean isFreeApp, boolean skipLibraryHubPage, boolean isChangePasswordEnabled, OnlineViewParams onlineViewParams, String manageDevicesUrl, boolean useManageDevicesUrl, boolean showFreeIconOnboarding, boolean checkDownloadLicense, boolean showGdprConsentBanner, boolean isPopupArticleView, boolean isNavBarConfigExists, String pianoClientId, String pianoClientBaseUrl, String auth0ClientId, String auth0Domain, String auth0Scope, String auth0Audience, String brazeApiKey, String marfeelApiKey, String gigyaApiKey, String comscorePublisherId, String treasureDataApiKey, String treasureDataDatabaseName, String treasureDataTableName, String gigyaScreenSet, String gigyaStartScreen, PublicationDetailsSupplementsSort publicationDetailsSupplementsSort, HomeToolbarType homeToolbarType, HomeLayoutMode homeLayoutMode, SplashLoginFrequency splashScreenLoginFrequency, int splashScreenLoginFrequencyDays, boolean scaleFeaturedThumbnailHeightToPageHeight, boolean showTranslationDisclaimer, boolean enableSpoor, boolean useInternalRefNumberAsAnalyticsUserId, int amountOfLinesForPaywallArticle, boolean useCustomFontAndColorForArticleDetails, boolean enableTabbedSearch, boolean enableSearchForCatalog) {
            i_2.f(publisherChannel, "publisherChannel");
            i_2.f(publisherPushTopicChannel, "publisherPushTopicChannel");
            i_2.f(homeCollectionId, "homeCollectionId");
            i_2.f(homeCollectionName, "homeCollectionName");
            i_2.f(sampleIssuesCids, "sampleIssuesCids");
            i_2.f(registrationUrl, "registrationUrl");
            i_2.f(hostUrl, "hostUrl");
            i_2.f(updateAccountUrl, "updateAccountUrl");
            i_2.f(passwordRecoveryUrl, "passwordRecoveryUrl");
            i_2.f(webUpdateSubscriptionUrl, "webUpdateSubscriptionUrl");
            i_2.f(newsFeedApi, "newsFeedApi");
            i_2.f(onlineViewParams, "onlineViewParams");
            i_2.f(manageDevicesUrl, "manageDevicesUrl");
            i_2.f(pianoClientId, "pianoClientId");
            i_2.f(pianoClientBaseUrl, "pianoClientBaseUrl");
            i_2.f(auth0ClientId, "auth0ClientId");
            i_2.f(auth0Domain, "auth0Domain");
            i_2.f(auth0Scope, "auth0Scope");
            i_2.f(auth0Audience, "auth0Audience");
            i_2.f(brazeApiKey, "brazeApiKey");
            i_2.f(marfeelApiKey, "marfeelApiKey");
            i_2.f(gigyaApiKey, "gigyaApiKey");
            i_2.f(comscorePublisherId, "comscorePublisherId");
            i_2.f(treasureDataApiKey, "treasureDataApiKey");
            i_2.f(treasureDataDatabaseName, "treasureDataDatabaseName");
            i_2.f(treasureDataTableName, "treasureDataTableName");
            i_2.f(gigyaScreenSet, "gigyaScreenSet");
            i_2.f(gigyaStartScreen, "gigyaStartScreen");
            i_2.f(publicationDetailsSupplementsSort, "publicationDetailsSupplementsSort");
            i_2.f(homeToolbarType, "homeToolbarType");
            i_2.f(homeLayoutMode, "homeLayoutMode");
            i_2.f(splashScreenLoginFrequency, "splashScreenLoginFrequency");
            this.publisherChannel = publisherChannel;
            this.publisherPushTopicChannel = publisherPushTopicChannel;
            this.homeCollectionId = homeCollectionId;
            this.homeCollectionName = homeCollectionName;
            this.mandatoryAuthorization = mandatoryAuthorization;
            this.singleTitleMode = singleTitleMode;
            this.usePublicationsForHome = usePublicationsForHome;
            this.showFreeIcon = showFreeIcon;
            this.showSplashLogin = showSplashLogin;
            this.bundlesSupported = bundlesSupported;
            this.sampleIssuesCids = sampleIssuesCids;
            this.useWebRegistration = useWebRegistration;
            this.registrationUrl = registrationUrl;
            this.hostUrl = hostUrl;
            this.updateAccountUrl = updateAccountUrl;
            this.selectBestFrontImage = selectBestFrontImage;
            this.hideRegister = hideRegister;
            this.passwordRecoveryUrl = passwordRecoveryUrl;
            this.webUpdateSubscriptionUrl = webUpdateSubscriptionUrl;
            this.newsFeedApi = newsFeedApi;
            this.autodownloadPromptCount = autodownloadPromptCount;
            this.autodownloadPromptDaysDelay = autodownloadPromptDaysDelay;
            this.isFreeApp = isFreeApp;
            this.skipLibraryHubPage = skipLibraryHubPage;
            this.isChangePasswordEnabled = isChangePasswordEnabled;
            this.onlineViewParams = onlineViewParams;
            this.manageDevicesUrl = manageDevicesUrl;
            this.useManageDevicesUrl = useManageDevicesUrl;
            this.showFreeIconOnboarding = showFreeIconOnboarding;
            this.checkDownloadLicense = checkDownloadLicense;
            this.showGdprConsentBanner = showGdprConsentBanner;
            this.isPopupArticleView = isPopupArticleView;
            this.isNavBarConfigExists = isNavBarConfigExists;
            this.pianoClientId = pianoClientId;
            this.pianoClientBaseUrl = pianoClientBaseUrl;
            this.auth0ClientId = auth0ClientId;
            this.auth0Domain = auth0Domain;
            this.auth0Scope = auth0Scope;
            this.auth0Audience = auth0Audience;
            this.brazeApiKey = brazeApiKey;
            this.marfeelApiKey = marfeelApiKey;
            this.gigyaApiKey = gigyaApiKey;
            this.comscorePublisherId = comscorePublisherId;
            this.treasureDataApiKey = treasureDataApiKey;
            this.treasureDataDatabaseName = treasureDataDatabaseName;
            this.treasureDataTableName = treasureDataTableName;
            this.gigyaScreenSet = gigyaScreenSet;
            this.gigyaStartScreen = gigyaStartScreen;
            this.publicationDetailsSupplementsSort = publicationDetailsSupplementsSort;
            this.homeToolbarType = homeToolbarType;
            this.homeLayoutMode = homeLayoutMode;
            this.splashScreenLoginFrequency = splashScreenLoginFrequency;
            this.splashScreenLoginFrequencyDays = splashScreenLoginFrequencyDays;
            this.scaleFeaturedThumbnailHeightToPageHeight = scaleFeaturedThumbnailHeightToPageHeight;
            this.showTranslationDisclaimer = showTranslationDisclaimer;
            this.enableSpoor = enableSpoor;
            this.useInternalRefNumberAsAnalyticsUserId = useInternalRefNumberAsAnalyticsUserId;
            this.amountOfLinesForPaywallArticle = amountOfLinesForPaywallArticle;
            this.useCustomFontAndColorForArticleDetails = useCustomFontAndColorForArticleDetails;
            this.enableTabbedSearch = enableTabbedSearch;
            this.enableSearchForCatalog = enableSearchForCatalog;
        }

        public OemBuildParams() {
            // Defaults are empty strings, false flags and zeros, except that
            // isChangePasswordEnabled and enableSearchForCatalog are true. The enums default to
            // None, an Unknown location, Privilege, Sticky, PUBLICATIONS_AND_RSS and Once, and the
            // cid list is dp.s_2.b.
            this("", "", "", "", false, false, false, false, false, false, dp.s_2.b, false, "", "", "", false, false, "", "", NewsFeedApi.None, 0, 0, false, false, true, new OnlineViewParams("", "", OnlineViewLocation.Unknown), "", false, false, false, false, false, false, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", PublicationDetailsSupplementsSort.Privilege, HomeToolbarType.Sticky, HomeLayoutMode.PUBLICATIONS_AND_RSS, SplashLoginFrequency.Once, 0, false, false, false, false, 0, false, false, true);
        }

        @Override
        public final int hashCode() {
            // publisherChannel, the other strings, newsFeedApi, onlineViewParams and the four
            // enums are dereferenced or folded in directly. hashCode therefore relies on each of
            // them having been given a non-null value.
            int result = this.publisherChannel.hashCode() * 31;
            result = android.support.v4.media.a_2.b(this.publisherPushTopicChannel, result, 31);
            result = android.support.v4.media.a_2.b(this.homeCollectionId, result, 31);
            result = android.support.v4.media.a_2.b(this.homeCollectionName, result, 31);
            result = (result + (this.mandatoryAuthorization ? 1 : 0)) * 31;
            result = (result + (this.singleTitleMode ? 1 : 0)) * 31;
            result = (result + (this.usePublicationsForHome ? 1 : 0)) * 31;
            result = (result + (this.showFreeIcon ? 1 : 0)) * 31;
            result = (result + (this.showSplashLogin ? 1 : 0)) * 31;
            result = (result + (this.bundlesSupported ? 1 : 0)) * 31;
            result = android.support.v4.media.b_2.a(this.sampleIssuesCids, result, 31);
            result = (result + (this.useWebRegistration ? 1 : 0)) * 31;
            result = android.support.v4.media.a_2.b(this.registrationUrl, result, 31);
            result = android.support.v4.media.a_2.b(this.hostUrl, result, 31);
            result = android.support.v4.media.a_2.b(this.updateAccountUrl, result, 31);
            result = (result + (this.selectBestFrontImage ? 1 : 0)) * 31;
            result = (result + (this.hideRegister ? 1 : 0)) * 31;
            result = android.support.v4.media.a_2.b(this.passwordRecoveryUrl, result, 31);
            result = android.support.v4.media.a_2.b(this.webUpdateSubscriptionUrl, result, 31);
            result = (this.newsFeedApi.hashCode() + result) * 31;
            result = h0_2.a(this.autodownloadPromptCount, result, 31);
            result = h0_2.a(this.autodownloadPromptDaysDelay, result, 31);
            result = (result + (this.isFreeApp ? 1 : 0)) * 31;
            result = (result + (this.skipLibraryHubPage ? 1 : 0)) * 31;
            result = (result + (this.isChangePasswordEnabled ? 1 : 0)) * 31;
            result = (this.onlineViewParams.hashCode() + result) * 31;
            result = android.support.v4.media.a_2.b(this.manageDevicesUrl, result, 31);
            result = (result + (this.useManageDevicesUrl ? 1 : 0)) * 31;
            result = (result + (this.showFreeIconOnboarding ? 1 : 0)) * 31;
            result = (result + (this.checkDownloadLicense ? 1 : 0)) * 31;
            result = (result + (this.showGdprConsentBanner ? 1 : 0)) * 31;
            result = (result + (this.isPopupArticleView ? 1 : 0)) * 31;
            result = (result + (this.isNavBarConfigExists ? 1 : 0)) * 31;
            result = android.support.v4.media.a_2.b(this.pianoClientId, result, 31);
            result = android.support.v4.media.a_2.b(this.pianoClientBaseUrl, result, 31);
            result = android.support.v4.media.a_2.b(this.auth0ClientId, result, 31);
            result = android.support.v4.media.a_2.b(this.auth0Domain, result, 31);
            result = android.support.v4.media.a_2.b(this.auth0Scope, result, 31);
            result = android.support.v4.media.a_2.b(this.auth0Audience, result, 31);
            result = android.support.v4.media.a_2.b(this.brazeApiKey, result, 31);
            result = android.support.v4.media.a_2.b(this.marfeelApiKey, result, 31);
            result = android.support.v4.media.a_2.b(this.gigyaApiKey, result, 31);
            result = android.support.v4.media.a_2.b(this.comscorePublisherId, result, 31);
            result = android.support.v4.media.a_2.b(this.treasureDataApiKey, result, 31);
            result = android.support.v4.media.a_2.b(this.treasureDataDatabaseName, result, 31);
            result = android.support.v4.media.a_2.b(this.treasureDataTableName, result, 31);
            result = android.support.v4.media.a_2.b(this.gigyaScreenSet, result, 31);
            result = android.support.v4.media.a_2.b(this.gigyaStartScreen, result, 31);
            result = (this.publicationDetailsSupplementsSort.hashCode() + result) * 31;
            result = (this.homeToolbarType.hashCode() + result) * 31;
            result = (this.homeLayoutMode.hashCode() + result) * 31;
            result = (this.splashScreenLoginFrequency.hashCode() + result) * 31;
            result = h0_2.a(this.splashScreenLoginFrequencyDays, result, 31);
            result = (result + (this.scaleFeaturedThumbnailHeightToPageHeight ? 1 : 0)) * 31;
            result = (result + (this.showTranslationDisclaimer ? 1 : 0)) * 31;
            result = (result + (this.enableSpoor ? 1 : 0)) * 31;
            result = (result + (this.useInternalRefNumberAsAnalyticsUserId ? 1 : 0)) * 31;
            result = h0_2.a(this.amountOfLinesForPaywallArticle, result, 31);
            result = (result + (this.useCustomFontAndColorForArticleDetails ? 1 : 0)) * 31;
            result = (result + (this.enableTabbedSearch ? 1 : 0)) * 31;
            return result + (this.enableSearchForCatalog ? 1 : 0);
        }

        @Override
        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("OemBuildParams(publisherChannel=");
            builder.append(this.publisherChannel);
            builder.append(", publisherPushTopicChannel=");
            builder.append(this.publisherPushTopicChannel);
            builder.append(", homeCollectionId=");
            builder.append(this.homeCollectionId);
            builder.append(", homeCollectionName=");
            builder.append(this.homeCollectionName);
            builder.append(", mandatoryAuthorization=");
            builder.append(this.mandatoryAuthorization);
            builder.append(", singleTitleMode=");
            builder.append(this.singleTitleMode);
            builder.append(", usePublicationsForHome=");
            builder.append(this.usePublicationsForHome);
            builder.append(", showFreeIcon=");
            builder.append(this.showFreeIcon);
            builder.append(", showSplashLogin=");
            builder.append(this.showSplashLogin);
            builder.append(", bundlesSupported=");
            builder.append(this.bundlesSupported);
            builder.append(", sampleIssuesCids=");
            builder.append(this.sampleIssuesCids);
            builder.append(", useWebRegistration=");
            builder.append(this.useWebRegistration);
            builder.append(", registrationUrl=");
            builder.append(this.registrationUrl);
            builder.append(", hostUrl=");
            builder.append(this.hostUrl);
            builder.append(", updateAccountUrl=");
            builder.append(this.updateAccountUrl);
            builder.append(", selectBestFrontImage=");
            builder.append(this.selectBestFrontImage);
            builder.append(", hideRegister=");
            builder.append(this.hideRegister);
            builder.append(", passwordRecoveryUrl=");
            builder.append(this.passwordRecoveryUrl);
            builder.append(", webUpdateSubscriptionUrl=");
            builder.append(this.webUpdateSubscriptionUrl);
            builder.append(", newsFeedApi=");
            builder.append(this.newsFeedApi);
            builder.append(", autodownloadPromptCount=");
            builder.append(this.autodownloadPromptCount);
            builder.append(", autodownloadPromptDaysDelay=");
            builder.append(this.autodownloadPromptDaysDelay);
            builder.append(", isFreeApp=");
            builder.append(this.isFreeApp);
            builder.append(", skipLibraryHubPage=");
            builder.append(this.skipLibraryHubPage);
            builder.append(", isChangePasswordEnabled=");
            builder.append(this.isChangePasswordEnabled);
            builder.append(", onlineViewParams=");
            builder.append(this.onlineViewParams);
            builder.append(", manageDevicesUrl=");
            builder.append(this.manageDevicesUrl);
            builder.append(", useManageDevicesUrl=");
            builder.append(this.useManageDevicesUrl);
            builder.append(", showFreeIconOnboarding=");
            builder.append(this.showFreeIconOnboarding);
            builder.append(", checkDownloadLicense=");
            builder.append(this.checkDownloadLicense);
            builder.append(", showGdprConsentBanner=");
            builder.append(this.showGdprConsentBanner);
            builder.append(", isPopupArticleView=");
            builder.append(this.isPopupArticleView);
            builder.append(", isNavBarConfigExists=");
            builder.append(this.isNavBarConfigExists);
            builder.append(", pianoClientId=");
            builder.append(this.pianoClientId);
            builder.append(", pianoClientBaseUrl=");
            builder.append(this.pianoClientBaseUrl);
            builder.append(", auth0ClientId=");
            builder.append(this.auth0ClientId);
            builder.append(", auth0Domain=");
            builder.append(this.auth0Domain);
            builder.append(", auth0Scope=");
            builder.append(this.auth0Scope);
            builder.append(", auth0Audience=");
            builder.append(this.auth0Audience);
            builder.append(", brazeApiKey=");
            builder.append(this.brazeApiKey);
            builder.append(", marfeelApiKey=");
            builder.append(this.marfeelApiKey);
            builder.append(", gigyaApiKey=");
            builder.append(this.gigyaApiKey);
            builder.append(", comscorePublisherId=");
            builder.append(this.comscorePublisherId);
            builder.append(", treasureDataApiKey=");
            builder.append(this.treasureDataApiKey);
            builder.append(", treasureDataDatabaseName=");
            builder.append(this.treasureDataDatabaseName);
            builder.append(", treasureDataTableName=");
            builder.append(this.treasureDataTableName);
            builder.append(", gigyaScreenSet=");
            builder.append(this.gigyaScreenSet);
            builder.append(", gigyaStartScreen=");
            builder.append(this.gigyaStartScreen);
            builder.append(", publicationDetailsSupplementsSort=");
            builder.append(this.publicationDetailsSupplementsSort);
            builder.append(", homeToolbarType=");
            builder.append(this.homeToolbarType);
            builder.append(", homeLayoutMode=");
            builder.append(this.homeLayoutMode);
            builder.append(", splashScreenLoginFrequency=");
            builder.append(this.splashScreenLoginFrequency);
            builder.append(", splashScreenLoginFrequencyDays=");
            builder.append(this.splashScreenLoginFrequencyDays);
            builder.append(", scaleFeaturedThumbnailHeightToPageHeight=");
            builder.append(this.scaleFeaturedThumbnailHeightToPageHeight);
            builder.append(", showTranslationDisclaimer=");
            builder.append(this.showTranslationDisclaimer);
            builder.append(", enableSpoor=");
            builder.append(this.enableSpoor);
            builder.append(", useInternalRefNumberAsAnalyticsUserId=");
            builder.append(this.useInternalRefNumberAsAnalyticsUserId);
            builder.append(", amountOfLinesForPaywallArticle=");
            builder.append(this.amountOfLinesForPaywallArticle);
            builder.append(", useCustomFontAndColorForArticleDetails=");
            builder.append(this.useCustomFontAndColorForArticleDetails);
            builder.append(", enableTabbedSearch=");
            builder.append(this.enableTabbedSearch);
            builder.append(", enableSearchForCatalog=");
            return h0_2.e(builder, this.enableSearchForCatalog, ')');
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OemBuildParams)) {
                return false;
            }
            OemBuildParams oemBuildParams = (OemBuildParams) obj;
            return i_2.a(this.publisherChannel, oemBuildParams.publisherChannel) && i_2.a(this.publisherPushTopicChannel, oemBuildParams.publisherPushTopicChannel) && i_2.a(this.homeCollectionId, oemBuildParams.homeCollectionId) && i_2.a(this.homeCollectionName, oemBuildParams.homeCollectionName) && this.mandatoryAuthorization == oemBuildParams.mandatoryAuthorization && this.singleTitleMode == oemBuildParams.singleTitleMode && this.usePublicationsForHome == oemBuildParams.usePublicationsForHome && this.showFreeIcon == oemBuildParams.showFreeIcon && this.showSplashLogin == oemBuildParams.showSplashLogin && this.bundlesSupported == oemBuildParams.bundlesSupported && i_2.a(this.sampleIssuesCids, oemBuildParams.sampleIssuesCids) && this.useWebRegistration == oemBuildParams.useWebRegistration && i_2.a(this.registrationUrl, oemBuildParams.registrationUrl) && i_2.a(this.hostUrl, oemBuildParams.hostUrl) && i_2.a(this.updateAccountUrl, oemBuildParams.updateAccountUrl) && this.selectBestFrontImage == oemBuildParams.selectBestFrontImage && this.hideRegister == oemBuildParams.hideRegister && i_2.a(this.passwordRecoveryUrl, oemBuildParams.passwordRecoveryUrl) && i_2.a(this.webUpdateSubscriptionUrl, oemBuildParams.webUpdateSubscriptionUrl) && this.newsFeedApi == oemBuildParams.newsFeedApi && this.autodownloadPromptCount == oemBuildParams.autodownloadPromptCount && this.autodownloadPromptDaysDelay == oemBuildParams.autodownloadPromptDaysDelay && this.isFreeApp == oemBuildParams.isFreeApp && this.skipLibraryHubPage == oemBuildParams.skipLibraryHubPage && this.isChangePasswordEnabled == oemBuildParams.isChangePasswordEnabled && i_2.a(this.onlineViewParams, oemBuildParams.onlineViewParams) && i_2.a(this.manageDevicesUrl, oemBuildParams.manageDevicesUrl) && this.useManageDevicesUrl == oemBuildParams.useManageDevicesUrl && this.showFreeIconOnboarding == oemBuildParams.showFreeIconOnboarding && this.checkDownloadLicense == oemBuildParams.checkDownloadLicense && this.showGdprConsentBanner == oemBuildParams.showGdprConsentBanner && this.isPopupArticleView == oemBuildParams.isPopupArticleView && this.isNavBarConfigExists == oemBuildParams.isNavBarConfigExists && i_2.a(this.pianoClientId, oemBuildParams.pianoClientId) && i_2.a(this.pianoClientBaseUrl, oemBuildParams.pianoClientBaseUrl) && i_2.a(this.auth0ClientId, oemBuildParams.auth0ClientId) && i_2.a(this.auth0Domain, oemBuildParams.auth0Domain) && i_2.a(this.auth0Scope, oemBuildParams.auth0Scope) && i_2.a(this.auth0Audience, oemBuildParams.auth0Audience) && i_2.a(this.brazeApiKey, oemBuildParams.brazeApiKey) && i_2.a(this.marfeelApiKey, oemBuildParams.marfeelApiKey) && i_2.a(this.gigyaApiKey, oemBuildParams.gigyaApiKey) && i_2.a(this.comscorePublisherId, oemBuildParams.comscorePublisherId) && i_2.a(this.treasureDataApiKey, oemBuildParams.treasureDataApiKey) && i_2.a(this.treasureDataDatabaseName, oemBuildParams.treasureDataDatabaseName) && i_2.a(this.treasureDataTableName, oemBuildParams.treasureDataTableName) && i_2.a(this.gigyaScreenSet, oemBuildParams.gigyaScreenSet) && i_2.a(this.gigyaStartScreen, oemBuildParams.gigyaStartScreen) && this.publicationDetailsSupplementsSort == oemBuildParams.publicationDetailsSupplementsSort && this.homeToolbarType == oemBuildParams.homeToolbarType && this.homeLayoutMode == oemBuildParams.homeLayoutMode && this.splashScreenLoginFrequency == oemBuildParams.splashScreenLoginFrequency && this.splashScreenLoginFrequencyDays == oemBuildParams.splashScreenLoginFrequencyDays && this.scaleFeaturedThumbnailHeightToPageHeight == oemBuildParams.scaleFeaturedThumbnailHeightToPageHeight && this.showTranslationDisclaimer == oemBuildParams.showTranslationDisclaimer && this.enableSpoor == oemBuildParams.enableSpoor && this.useInternalRefNumberAsAnalyticsUserId == oemBuildParams.useInternalRefNumberAsAnalyticsUserId && this.amountOfLinesForPaywallArticle == oemBuildParams.amountOfLinesForPaywallArticle && this.useCustomFontAndColorForArticleDetails == oemBuildParams.useCustomFontAndColorForArticleDetails && this.enableTabbedSearch == oemBuildParams.enableTabbedSearch && this.enableSearchForCatalog == oemBuildParams.enableSearchForCatalog;
        }
    }

    public static final class OnlineViewParams {
        public String onlineViewUrl;
        public String onlineViewTitle;
        public OnlineViewLocation location;

        /**
         * Only location goes through i_2.f; the url and title are stored as given.
         */
        public OnlineViewParams(String onlineViewUrl, String onlineViewTitle, OnlineViewLocation location) {
            i_2.f(location, "location");
            this.onlineViewUrl = onlineViewUrl;
            this.onlineViewTitle = onlineViewTitle;
            this.location = location;
        }

        @Override
        public final int hashCode() {
            // Calls onlineViewUrl.hashCode() directly, so it needs a non-null url. Both places in
            // this class that build one pass a resource string or an empty string.
            int result = this.onlineViewUrl.hashCode() * 31;
            result = android.support.v4.media.a_2.b(this.onlineViewTitle, result, 31);
            return this.location.hashCode() + result;
        }

        @Override
        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("OnlineViewParams(onlineViewUrl=");
            builder.append(this.onlineViewUrl);
            builder.append(", onlineViewTitle=");
            builder.append(this.onlineViewTitle);
            builder.append(", location=");
            builder.append(this.location);
            builder.append(')');
            return builder.toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnlineViewParams)) {
                return false;
            }
            OnlineViewParams onlineViewParams = (OnlineViewParams) obj;
            return i_2.a(this.onlineViewUrl, onlineViewParams.onlineViewUrl) && i_2.a(this.onlineViewTitle, onlineViewParams.onlineViewTitle) && this.location == onlineViewParams.location;
        }
    }

    public enum PublicationDetailsSupplementsSort {
        Date("date"),
        Privilege("privilege"),
        Default("default");

        public static final PublicationDetailsSupplementsSortFactory Companion = new PublicationDetailsSupplementsSortFactory();
        private final String value;

        PublicationDetailsSupplementsSort(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }

        public static final class PublicationDetailsSupplementsSortFactory {
            /**
             * Returns the constant whose text equals the argument; for example, date gives Date.
             * Text with no match, such as title, throws inside the try, is caught and passed to
             * ju.a_2.a.d, and yields Privilege, the same value the OemBuildParams default uses.
             */
            public final PublicationDetailsSupplementsSort fromValue(String value) {
                try {
                    for (PublicationDetailsSupplementsSort sort : PublicationDetailsSupplementsSort.values()) {
                        if (i_2.a(sort.getValue(), value)) {
                            return sort;
                        }
                    }
                    // Thrown only so that the catch block's fallback runs; no caller ever sees it.
                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                } catch (Exception e) {
                    ju.a_2.a.d(e);
                    return PublicationDetailsSupplementsSort.Privilege;
                }
            }
        }
    }

    public enum HomeToolbarType {
        Sticky("sticky"),
        Fixed("fixed");

        public static final HomeToolbarTypeFactory Companion = new HomeToolbarTypeFactory();
        private final String value;

        HomeToolbarType(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }

        public static final class HomeToolbarTypeFactory {
            /**
             * Same scheme as the supplements sort: fixed gives Fixed, and anything else gives
             * Sticky after the exception has been passed to ju.a_2.a.d.
             */
            public final HomeToolbarType fromValue(String value) {
                try {
                    for (HomeToolbarType type : HomeToolbarType.values()) {
                        if (i_2.a(type.getValue(), value)) {
                            return type;
                        }
                    }
                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                } catch (Exception e) {
                    ju.a_2.a.d(e);
                    return HomeToolbarType.Sticky;
                }
            }
        }
    }

    /**
     * Values run from 3 down to 0 against the declaration order. The factory looks constants up by
     * value, so the order does not matter.
     */
    public enum SplashLoginFrequency {
        EveryTime(3),
        EveryDay(2),
        Once(1),
        Never(0);

        public static final SplashLoginFrequencyFactory Companion = new SplashLoginFrequencyFactory();
        private final int value;

        SplashLoginFrequency(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }

        public static final class SplashLoginFrequencyFactory {
            /**
             * An unmatched number, such as 5, gives Once without the ju.a_2.a.d call the other
             * factories make.
             */
            public final SplashLoginFrequency fromValue(int value) {
                try {
                    for (SplashLoginFrequency frequency : SplashLoginFrequency.values()) {
                        if (frequency.getValue() == value) {
                            return frequency;
                        }
                    }
                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                } catch (Exception unused) {
                    return SplashLoginFrequency.Once;
                }
            }
        }
    }

    /**
     * Values differ from declaration positions: MULTIPLE_RSS has value 2 but is declared last.
     * Code has to use getValue, never the ordinal, to get the resource number.
     */
    public enum HomeLayoutMode {
        PUBLICATIONS_AND_RSS(0),
        RSS_ONLY(1),
        MULTIPLE_RSS_ONLY_TABS(3),
        MULTIPLE_RSS_ONLY_HAMBURGER(4),
        MULTIPLE_RSS(2);

        public static final HomeLayoutModeFactory Companion = new HomeLayoutModeFactory();
        private final int value;

        HomeLayoutMode(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }

        public static final class HomeLayoutModeFactory {
            /**
             * 2 gives MULTIPLE_RSS, and 5 gives PUBLICATIONS_AND_RSS through the caught exception.
             */
            public final HomeLayoutMode fromValue(int value) {
                try {
                    for (HomeLayoutMode mode : HomeLayoutMode.values()) {
                        if (mode.getValue() == value) {
                            return mode;
                        }
                    }
                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                } catch (Exception e) {
                    ju.a_2.a.d(e);
                    return HomeLayoutMode.PUBLICATIONS_AND_RSS;
                }
            }

            /**
             * True for values 2, 3 and 4; false for PUBLICATIONS_AND_RSS (0) and RSS_ONLY (1).
             */
            public final boolean isMultipleRss(HomeLayoutMode mode) {
                i_2.f(mode, "<this>");
                return mode == HomeLayoutMode.MULTIPLE_RSS || mode == HomeLayoutMode.MULTIPLE_RSS_ONLY_HAMBURGER
                        || mode == HomeLayoutMode.MULTIPLE_RSS_ONLY_TABS;
            }
        }
    }

    /**
     * Stores no value; the factory uses the declaration position as the resource number. More is
     * 0, About is 1 and Unknown is 2, so reordering changes what each resource value means.
     */
    public enum OnlineViewLocation {
        More,
        About,
        Unknown;

        public static final OnlineViewLocationFactory Companion = new OnlineViewLocationFactory();

        public static final class OnlineViewLocationFactory {
            /**
             * Empty text gives Unknown; 0 gives More, 1 About and 2 Unknown. 3, -1 and non-numeric
             * text all throw inside the try and also give Unknown.
             */
            public final OnlineViewLocation fromValue(String value) {
                try {
                    if (value.length() == 0) {
                        return OnlineViewLocation.Unknown;
                    }
                    return OnlineViewLocation.values()[Integer.parseInt(value)];
                } catch (Exception e) {
                    ju.a_2.a.d(e);
                    return OnlineViewLocation.Unknown;
                }
            }
        }
    }

    public static final class OnboardingSettings {
        /**
         * False in single-title mode, whatever the onboarding resource says.
         */
        public boolean isOnboardingSupported;
        /** Favourite titles take part in the hub lists (R.bool.onboarding_favorites_enabled). */
        public boolean favoritesEnabled;
        public List<String> interestPlaceholdersOrder;
        public List<String> publicationPlaceholdersOrder;

        public OnboardingSettings(boolean isOnboardingSupported, List<String> interestPlaceholdersOrder, List<String> publicationPlaceholdersOrder) {
            this.isOnboardingSupported = isOnboardingSupported;
            this.interestPlaceholdersOrder = interestPlaceholdersOrder;
            this.publicationPlaceholdersOrder = publicationPlaceholdersOrder;
        }

        @Override
        public final int hashCode() {
            int result = (this.isOnboardingSupported ? 1 : 0) * 31;
            result = android.support.v4.media.b_2.a(this.interestPlaceholdersOrder, result, 31);
            // publicationPlaceholdersOrder is dereferenced directly, so both constructors have to
            // give it a list.
            return this.publicationPlaceholdersOrder.hashCode() + result;
        }

        @Override
        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("OnboardingSettings(isOnboardingSupported=");
            builder.append(this.isOnboardingSupported);
            builder.append(", interestPlaceholdersOrder=");
            builder.append(this.interestPlaceholdersOrder);
            builder.append(", publicationPlaceholdersOrder=");
            return android.support.v4.media.b_2.g(builder, this.publicationPlaceholdersOrder, ')');
        }

        /**
         * Both lists are the same dp.s_2.b instance in this form.
         */
        public OnboardingSettings() {
            java.util.List emptyList = dp.s_2.b;
            this.isOnboardingSupported = false;
            this.interestPlaceholdersOrder = emptyList;
            this.publicationPlaceholdersOrder = emptyList;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnboardingSettings)) {
                return false;
            }
            OnboardingSettings onboardingSettings = (OnboardingSettings) obj;
            return this.isOnboardingSupported == onboardingSettings.isOnboardingSupported && i_2.a(this.interestPlaceholdersOrder, onboardingSettings.interestPlaceholdersOrder) && i_2.a(this.publicationPlaceholdersOrder, onboardingSettings.publicationPlaceholdersOrder);
        }
    }

    public static final class ExperimentSettings {
        /**
         * The field initialisers give 0, and both constructors leave all three fields as they are.
         */
        public int signInTextsVariant = 0;
        public int onboardingBannerTextsVariant = 0;
        public int publicationDetailsSubscribeButtonText = 0;

        public ExperimentSettings() {
        }

        @Override
        public final int hashCode() {
            int result = Integer.hashCode(this.signInTextsVariant) * 31;
            result = h0_2.a(this.onboardingBannerTextsVariant, result, 31);
            return Integer.hashCode(this.publicationDetailsSubscribeButtonText) + result;
        }

        @Override
        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("ExperimentSettings(signInTextsVariant=");
            builder.append(this.signInTextsVariant);
            builder.append(", onboardingBannerTextsVariant=");
            builder.append(this.onboardingBannerTextsVariant);
            builder.append(", publicationDetailsSubscribeButtonText=");
            return android.support.v4.media.session.d_2.b(builder, this.publicationDetailsSubscribeButtonText, ')');
        }

        // The passed values are not stored; every variant stays 0
        public ExperimentSettings(int signInTextsVariant, int onboardingBannerTextsVariant, int publicationDetailsSubscribeButtonText) {
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ExperimentSettings)) {
                return false;
            }
            ExperimentSettings experimentSettings = (ExperimentSettings) obj;
            return this.signInTextsVariant == experimentSettings.signInTextsVariant && this.onboardingBannerTextsVariant == experimentSettings.onboardingBannerTextsVariant && this.publicationDetailsSubscribeButtonText == experimentSettings.publicationDetailsSubscribeButtonText;
        }
    }

    public static final class PublicationsHubBannersSettings {
        public String publicationsHubBannersOrder;

        public PublicationsHubBannersSettings(String publicationsHubBannersOrder) {
            this.publicationsHubBannersOrder = publicationsHubBannersOrder;
        }

        @Override
        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("PublicationsHubBannersSettings(publicationsHubBannersOrder=");
            return ServiceHolder.close(builder, this.publicationsHubBannersOrder, ')');
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PublicationsHubBannersSettings)) {
                return false;
            }
            PublicationsHubBannersSettings publicationsHubBannersSettings = (PublicationsHubBannersSettings) obj;
            return i_2.a(this.publicationsHubBannersOrder, publicationsHubBannersSettings.publicationsHubBannersOrder);
        }

        @Override
        public final int hashCode() {
            // Dereferences the order string directly; the AppConfig constructor always passes a
            // resource string.
            return this.publicationsHubBannersOrder.hashCode();
        }
    }

    public static final class AdvertisementSettings {
        public boolean isAdvertisementDisplayEnabled;

        public AdvertisementSettings() {
            this.isAdvertisementDisplayEnabled = false;
        }

        @Override
        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("AdvertisementSettings(isAdvertisementDisplayEnabled=");
            return h0_2.e(builder, this.isAdvertisementDisplayEnabled, ')');
        }

        public AdvertisementSettings(boolean isAdvertisementDisplayEnabled) {
            this.isAdvertisementDisplayEnabled = isAdvertisementDisplayEnabled;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof AdvertisementSettings) && this.isAdvertisementDisplayEnabled == ((AdvertisementSettings) obj).isAdvertisementDisplayEnabled;
        }

        @Override
        public final int hashCode() {
            // 1 when advertisements are enabled and 0 otherwise, matching the single field equals
            // compares.
            return this.isAdvertisementDisplayEnabled ? 1 : 0;
        }
    }

    public enum AuthType {
        /**
         * JWT is 0 and ServiceName is 1; the AppConfig constructor matches sdk_auth_type against
         * these numbers with its own loop.
         */
        JWT(0),
        ServiceName(1);

        public static final AuthTypeFactory Companion = new AuthTypeFactory();
        private final int value;

        AuthType(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }

        public static final class AuthTypeFactory {
        }
    }

    /**
     * The declaration order must stay in step with AccessMode, which converts by position rather
     * than by value.
     */
    public enum ChannelFeedArticleAccessMode {
        Free(0),
        RequiresLogin(1),
        RequiresSubscription(2);

        public static final ChannelFeedArticleAccessModeFactory Companion = new ChannelFeedArticleAccessModeFactory();
        private final int value;

        ChannelFeedArticleAccessMode(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }

        public static final class ChannelFeedArticleAccessModeFactory {
            /**
             * 0 gives Free, 1 RequiresLogin and 2 RequiresSubscription; any other number gives
             * Free. Unlike the string factories, this one has no exception path.
             */
            public final ChannelFeedArticleAccessMode fromValue(int value) {
                ChannelFeedArticleAccessMode found = null;
                for (ChannelFeedArticleAccessMode mode : ChannelFeedArticleAccessMode.values()) {
                    if (mode.getValue() == value) {
                        found = mode;
                        break;
                    }
                }
                return found == null ? ChannelFeedArticleAccessMode.Free : found;
            }
        }
    }

    /**
     * Unknown, value -1, marks a resource number with no matching constant; the AppConfig
     * constructor never leaves it in place.
     */
    public enum NewsFeedApi {
        Unknown(-1),
        None(0),
        HomeFeed(1),
        PublicationsRSSFeed(2),
        Channel(3),
        Bookmarks(4);

        public static final NewsFeedApiFactory Companion = new NewsFeedApiFactory();
        private final int value;

        NewsFeedApi(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }

        public static final class NewsFeedApiFactory {
            /**
             * For example, 3 gives Channel and 9 gives Unknown; -1 also gives Unknown, this time
             * as a direct match.
             */
            public final NewsFeedApi fromValue(int value) {
                NewsFeedApi found = null;
                for (NewsFeedApi api : NewsFeedApi.values()) {
                    if (api.getValue() == value) {
                        found = api;
                        break;
                    }
                }
                return found == null ? NewsFeedApi.Unknown : found;
            }
        }
    }

    /**
     * Two flags from the app id plus two fields set later, which equals, hashCode and toString
     * ignore.
     */
    public static final class AppBuild {
        public final boolean isFirstPartnerBuild;
        public final boolean isSecondPartnerBuild;
        /** A partner build (either flag): provided values come from the partner source. */
        public boolean enabled;
        /** Screens navigate through NavigationRouter instead of MainViewModel (R.bool.use_navigation_router). */
        public boolean useNavigationRouter;

        public AppBuild(boolean isFirstPartnerBuild, boolean isSecondPartnerBuild) {
            this.isFirstPartnerBuild = isFirstPartnerBuild;
            this.isSecondPartnerBuild = isSecondPartnerBuild;
        }

        @Override
        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("AppBuild(isFirstPartnerBuild=");
            builder.append(this.isFirstPartnerBuild);
            builder.append(", isSecondPartnerBuild=");
            return h0_2.e(builder, this.isSecondPartnerBuild, ')');
        }

        public final boolean isFirstPartnerBuild() {
            return this.isFirstPartnerBuild;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AppBuild)) {
                return false;
            }
            AppBuild appBuild = (AppBuild) obj;
            return this.isFirstPartnerBuild == appBuild.isFirstPartnerBuild && this.isSecondPartnerBuild == appBuild.isSecondPartnerBuild;
        }

        @Override
        public final int hashCode() {
            int result = (this.isFirstPartnerBuild ? 1 : 0) * 31;
            return result + (this.isSecondPartnerBuild ? 1 : 0);
        }
    }

    public static final class DatabaseNameHolder {
        public DatabaseNameHolder() {
        }

        /**
         * Returns the static name when it is set. When it is null, i_2.o is called with the field
         * name and, if that call returns, throw null raises a NullPointerException, so callers
         * never get null back.
         */
        public final String getDatabaseName() {
            String name = AppConfig.databaseName;
            if (name != null) {
                return name;
            }
            i_2.o("databaseName");
            throw null;
        }
    }
}
