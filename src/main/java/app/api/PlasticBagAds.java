/*
 * Requests plastic-bag ads for a list of editions. The XML body starts with the device screen size
 * and adds one item element per edition. The list handed to the item listener is returned once
 * execute completes, so it holds whatever that listener added.
 */
package app.api;

import android.util.Pair;

import com.evsanor.pressreader.android.core.Service;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ads.PlasticBagAd;
import display.ScreenUtils;
import app.download.Edition;
import parsers.ItemStartListener;

public final class PlasticBagAds {
    public static List<PlasticBagAd> fetchAdPlasticBags(Service service, List<Edition> list) throws Exception {
        ApiRequest xmlRequest = new ApiRequest("get-ad-plastic-bag", false);
        ArrayList<PlasticBagAd> arrayList = new ArrayList<>();
        StringBuilder sb2 = new StringBuilder();
        sb2.append(buildScreenSizeXml());
        for (Edition edition : list) {
            Object[] objArr = new Object[2];
            objArr[0] = edition.getCid();
            Date issueDate = edition.getIssueDate();
            // Dates are written as MM/dd/yyyy in Locale.US. An empty edition list still sends the
            // screenSize element on its own.
            objArr[1] = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(issueDate);
            sb2.append(String.format("<item cid=\"%1$s\" date=\"%2$s\"/>", objArr));
        }
        xmlRequest.body = sb2.toString();
        xmlRequest.root.getChild("item").setStartElementListener(new ItemStartListener(arrayList, 1));
        xmlRequest.execute(service, null);
        return arrayList;
    }

    public static String buildScreenSizeXml() {
        Pair screenSize = ScreenUtils.getScreenSize();
        return String.format("<screenSize width=\"%1$s\" height=\"%2$s\" scale=\"1\"/>", screenSize.first, screenSize.second);
    }
}
