/*
 * Feeds the articles of one category, optionally for one locale, twenty at a time by offset. While
 * offset is behind mLoadedData, getData re-emits the held blocks instead of making a request.
 * appendItems then moves offset up to the list size rather than appending, so the next getData
 * asks the server from there. The title is the section name, plus the country when the section
 * locale has a region part.
 */
package app.feed;

import android.text.TextUtils;

import blocks.ArticleBlock;
import app.callbacks.PreloadImagesFunction;
import app.component2.AppContainer;
import app.functions.CategoryItemsMapper;
import app.imaging.ArticleImageResolver;
import app.sections.CategoryResponseMapper;
import services.ServiceHolder;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import util.Density;

public final class CategoryFeedProvider extends FeedProvider {
    public final String categoryId;
    public final String country;
    public ArticleImageResolver tags;
    public int offset;
    public final String locale;
    public HomeFeedSection section;
    public final String title;
    public final Integer sectionLimit;

    /**
     * Example: with 40 blocks held and offset 0, a call adds nothing and sets offset to 40. With
     * offset at 40 or above, the list is appended.
     */
    @Override
    public final void appendItems(List<ArticleBlock> list) {
        if (offset >= mLoadedData.size()) {
            mLoadedData.addAll(list);
        } else {
            offset = mLoadedData.size();
        }
    }

    @Override
    public final co.p_2<List<ArticleBlock>> getData() {
        co.v_2 items;

        // When offset is behind the held list, the whole held list is emitted instead of asking
        // the server.
        if (this.offset < mLoadedData.size()) {
            items = co.v_2.s(mLoadedData);
        } else {
            int offset = this.offset;
            String categoryId = this.categoryId;
            String locale = this.locale;

            // A null or empty locale selects the locale-free path. Category 7 with locale en-CA
            // asks v1/categories/7/locales/en-CA/feed/items.
            ApiRequest api = new ApiRequest(ServiceHolder.getCurrentService(), TextUtils.isEmpty(locale) ? String.format("v1/categories/%s/feed/items", categoryId) : String.format("v1/categories/%s/locales/%s/feed/items", categoryId, locale));
            api.addQueryParam("limit", String.valueOf(20));
            api.addQueryParam("offset", String.valueOf(offset));
            api.addQueryParam("articleFields", Integer.toString(3439));
            co.v_2 result = api.get().y().u(yo.a_2.b);
            CategoryResponseMapper responseMapper = new CategoryResponseMapper(this, 12);
            items = new po.m_2<>(result, responseMapper);
        }
        // Both branches go through the same items mapper, so replayed and fetched data come out
        // shaped alike.
        CategoryItemsMapper itemsMapper = new CategoryItemsMapper(this, 14);
        return new po.m_2<>(items, itemsMapper).H();
    }

    /**
     * True when the section set a limit; the limit itself is in sectionLimit.
     */
    public final Boolean hasLimit() {
        return sectionLimit != null;
    }

    @Override
    public final String getViewType() {
        return "categories";
    }

    @Override
    public final co.p_2<List<ArticleBlock>> onDataReady(List<ArticleBlock> list) {
        // Chains a PreloadImagesFunction over the same list after the parent's handling.
        return super.onDataReady(list).j(new PreloadImagesFunction(this, list, 6, null));
    }

    public CategoryFeedProvider(Service service, HomeFeedSection section, String categoryId) {
        super(service);
        String name = section.name;
        String sectionLocale = section.locale;
        Integer limit = section.limit;
        Objects.requireNonNull(AppContainer.getInstance());
        // Injection runs before the final fields below are assigned.
        Density.component.injectCategoryFeedProvider(this);
        this.categoryId = categoryId;
        locale = sectionLocale;
        if (locale != null) {
            // Only the first two dash-separated parts count. Locale en-CA gives a title like "News
            // | Canada", with the country name shown in the device's default locale. Locale en
            // alone leaves the title as the bare name.
            String[] parts = locale.split("-");
            if (parts.length > 1) {
                country = new Locale(parts[0], parts[1]).getDisplayCountry();
                title = name + " | " + country;
            } else {
                country = null;
                title = name;
            }
        } else {
            title = name;
            country = null;
        }
        sectionLimit = limit;
        this.section = section;
    }

}
