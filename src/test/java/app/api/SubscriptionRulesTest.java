package app.api;

import static org.junit.Assert.assertEquals;

import app.auth2.ArticleInfo;
import app.auth2.BooleanFlag;
import catalog.loaders.SubscriptionBundle;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import java.util.Arrays;
import org.junit.Test;
import org.xml.sax.helpers.AttributesImpl;

/** Rules the subscription and catalog answers rest on: bundle superiority and issue attributes. */
public class SubscriptionRulesTest {
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static SubscriptionBundle bundle(String id, String product, long finish, String... superior) {
        return new SubscriptionBundle(false, finish, id, product, "u-" + id, 0, 0, "0", "0", Arrays.asList(superior));
    }

    @Test
    public void productIsCoveredOnlyByAnUnexpiredSuperiorBundle() {
        long now = System.currentTimeMillis();
        ArticleInfo account = new ArticleInfo();
        account.bundles.add(bundle("B", "daily", now + DAY));
        account.bundles.add(bundle("ALL", "premium", now + DAY, "B", "C"));
        assertEquals(true, new BundleProductFilter("daily", 1).apply(account));

        ArticleInfo expired = new ArticleInfo();
        expired.bundles.add(bundle("B", "daily", now + DAY));
        expired.bundles.add(bundle("ALL", "premium", now - DAY, "B"));
        assertEquals(false, new BundleProductFilter("daily", 1).apply(expired));

        ArticleInfo unknownProduct = new ArticleInfo();
        unknownProduct.bundles.add(bundle("ALL", "premium", now + DAY, "B"));
        assertEquals(false, new BundleProductFilter("weekly", 1).apply(unknownProduct));
        assertEquals("daily", new BundleProductFilter("daily", 0).apply(null));
    }

    @Test
    public void issueAttributesPreferExpungeIdAndKeepVersionOnBadInput() {
        BooleanFlag<IssueDateInfo> flag = new BooleanFlag<>(new IssueDateInfo());
        flag.value.issueVersion = 3;
        AttributesImpl attributes = new AttributesImpl();
        attributes.addAttribute("", "expunge-version", "expunge-version", "CDATA", "v1");
        attributes.addAttribute("", "expunge-id", "expunge-id", "CDATA", "e7");
        attributes.addAttribute("", "issue-version", "issue-version", "CDATA", "not-a-number");
        attributes.addAttribute("", "cid", "cid", "CDATA", "9001");
        IssueRequests.parseIssueAttributes(flag, attributes);
        assertEquals("e7", flag.value.expungeVersion);
        assertEquals(3, flag.value.issueVersion);
        assertEquals("9001", flag.value.cid);

        AttributesImpl versionOnly = new AttributesImpl();
        versionOnly.addAttribute("", "expunge-version", "expunge-version", "CDATA", "v2");
        versionOnly.addAttribute("", "issue-version", "issue-version", "CDATA", "5");
        IssueRequests.parseIssueAttributes(flag, versionOnly);
        assertEquals("v2", flag.value.expungeVersion);
        assertEquals(5, flag.value.issueVersion);
        assertEquals("9001", flag.value.cid);
    }
}
