/*
 * Stores and queries the user's auto-translation language pairs and decides when to offer or apply
 * them. Saved pairs, the global on/off setting and the "can offer" flag live in UserSettings
 * preferences. Per-content-type switches live in the in-memory typeEnabled map, which
 * TranslationStateController rewrites. The pair limit comes from the feature flags in AppConfig.
 */
package app.autotranslate;

import app.settings.AppConfig;
import app.settings.UserSettings;

import app.analytics.firebase.AnalyticsTracker;

import catalog.CatalogKey;

import collections.MapFactory;

import flow.FlowTitles;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class AutoTranslationRepository {
    public final AppConfig appConfiguration;
    public final UserSettings userSettings;
    public final AnalyticsTracker analyticsService;

    /**
     * Both types start disabled. They stay disabled until TranslationStateController sets them
     * from the feature flags.
     */
    public final LinkedHashMap<ContentType, Boolean> typeEnabled;

    public AutoTranslationRepository(AppConfig appConfiguration,
                                     UserSettings userSettings,
                                     AnalyticsTracker analyticsService) {
        this.appConfiguration = appConfiguration;
        this.userSettings = userSettings;
        this.analyticsService = analyticsService;
        typeEnabled = (LinkedHashMap<ContentType, Boolean>) MapFactory.linkedMapOf(
                new CatalogKey<>(ContentType.ARTICLE_DETAILS, false),
                new CatalogKey<>(ContentType.TEXT_VIEW, false));
    }

    public final boolean canOfferTranslation(FlowTitles.FlowTitle original,
                                             FlowTitles.FlowTitle translate,
                                             ContentType type) {
        // An identical title on both sides leaves nothing to offer. translate must be non-null,
        // because its name2ISO is read in the loop.
        if (original == null || original.equals(translate)) return false;
        // Already saved as an auto translation pair
        for (LanguagePair item : userSettings.getAutoTranslationPairs()) {
            if (Intrinsics.areEqual(item.sourceLanguage, original.name2ISO)
                    && Intrinsics.areEqual(item.targetLanguage, translate.name2ISO)) {
                return false;
            }
        }
        if (!isAutoTranslationEnabled()) return false;
        // A missing preference counts as true, so offers are allowed until
        // setCanOfferAutoTranslation(false) is stored.
        if (!userSettings.preferences.getBoolean("can_offer_auto_translation", true)) return false;
        // This needs an explicit true, so a type absent from the map counts as disabled.
        if (!Intrinsics.areEqual(typeEnabled.get(type), true)) return false;
        return true;
    }

    public final void setCanOfferAutoTranslation(boolean canOffer) {
        analyticsService.trackCanOfferAutoTranslation(canOffer);
        // apply() writes the preference asynchronously, but later reads through the same
        // preferences object already see the new value.
        this.userSettings.preferences.edit().putBoolean("can_offer_auto_translation", canOffer).apply();
    }

    public final FlowTitles.FlowTitle getAutoTranslationPair(String currentLanguage, ContentType type) {
        if (currentLanguage == null ||
                currentLanguage.length() == 0) {
            return null;
        }
        if (!isAutoTranslationEnabled()) return null;
        // Only an explicit false blocks here. A type missing from the map passes, unlike in
        // canOfferTranslation.
        if (Intrinsics.areEqual(typeEnabled.get(type), false)) return null;

        LanguagePair pair = null;
        for (LanguagePair item : userSettings.getAutoTranslationPairs()) {
            if (Intrinsics.areEqual(item.sourceLanguage, currentLanguage)) {
                pair = item;
                break;
            }
        }
        // The first saved pair whose source matches wins. Its target code becomes the title, with
        // a Locale display name: for example "fr" gives "French" under an English default locale.
        // The alias array is empty.
        return pair != null
                ? new FlowTitles.FlowTitle(pair.targetLanguage,
                new Locale(pair.targetLanguage).getDisplayName(),
                new String[]{})
                : null;
    }

    public final boolean isAutoTranslationEnabled() {
        return userSettings.preferences
                .getBoolean("auto_translation_in_settings", true);
    }

    /**
     * Returns true as soon as one content type maps to true. With the constructor defaults it
     * returns false.
     */
    public final boolean isAnyTypeEnabled() {
        if (typeEnabled.isEmpty()) return false;
        for (Map.Entry<ContentType, Boolean> item : typeEnabled.entrySet()) {
            if (item.getValue()) return true;
        }
        return false;
    }

    /**
     * Example: with a maximum of 3 and the saved pairs en-fr, es-fr and it-fr, a source of "de"
     * returns true, while a source of "en" returns false because en already has a slot to replace.
     */
    public final boolean canAddAutoTranslation(FlowTitles.FlowTitle original) {
        boolean listFull = userSettings.getAutoTranslationPairs().size() >= appConfiguration.featureFlags.maxAutoTranslationPairs;
        boolean containsOriginal = false;
        for (LanguagePair item : userSettings.getAutoTranslationPairs()) {
            if (Intrinsics.areEqual(item.sourceLanguage, original.name2ISO)) {
                containsOriginal = true;
                break;
            }
        }
        return listFull && !containsOriginal;
    }

    /**
     * Steps in order: remove every pair from the same source, force the global setting on, then
     * add the new pair if there is room.
     */
    public final void replaceAutoTranslation(FlowTitles.FlowTitle original, FlowTitles.FlowTitle translation) {
        for (LanguagePair item : userSettings.getAutoTranslationPairs()) {
            if (Intrinsics.areEqual(item.sourceLanguage, original.name2ISO)) {
                userSettings.removeAutoTranslationPair(item);
            }
        }
        userSettings.preferences.edit().putBoolean("auto_translation_in_settings", true).apply();
        LanguagePair pair = new LanguagePair(original.name2ISO, translation.name2ISO);
        int maxPairs = appConfiguration.featureFlags.maxAutoTranslationPairs;
        Set<LanguagePair> pairs = userSettings.getAutoTranslationPairs();
        // The new pair is added only when the set holds at most maxPairs entries after the
        // removals. Otherwise only the removals and the setting change take effect.
        if (pairs.size() <= maxPairs) {
            pairs.add(pair);
            // Pairs are persisted as "from-to" strings
            HashSet<String> values = new HashSet<>();
            for (LanguagePair item : pairs) {
                values.add(item.toString());
            }
            // The whole set is rewritten each time, for example {"en-fr", "de-es"}, using
            // LanguagePair.toString.
            userSettings.preferences.edit().putStringSet("auto_translation_pairs", values).apply();
        }
    }
}
