package com.evsanor.pressreader.android.core.catalog;

import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonObject;

import java.util.concurrent.Future;

import app.api.ImageUrls;
import services.ServiceHolder;
import json.JsonUtils;

/** The masthead images of an issue: the ids of its white and colour title images. */
public final class MastheadInfo {
    public final String whiteImageId;
    public final String colorImageId;

    public MastheadInfo(String whiteImageId, String colorImageId) {
        this.whiteImageId = whiteImageId;
        this.colorImageId = colorImageId;
    }

    /** Reads the ids from the JSON, under either capitalization. */
    public static MastheadInfo fromJson(JsonObject json) {
        return new MastheadInfo(JsonUtils.getString(json, null, "WhiteImageId", "whiteImageId"),
                JsonUtils.getString(json, null, "ColorImageId", "colorImageId"));
    }

    /** The addresses of masthead images. */
    public static final class Images {
        private Images() {
        }

        /**
         * The PNG address of the image at that width (pixels), on the images server of the current
         * service; the future completes once the server's address is known.
         */
        public static Future<String> url(String imageId, int width) {
            Service service = ServiceHolder.get();
            return ImageUrls.fetchImagesUrl(service)
                    .map(base -> base + imageId + "?encoding=png&width=" + width)
                    .toFuture();
        }
    }
}
