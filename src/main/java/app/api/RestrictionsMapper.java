/*
 * Maps a restrictions response to MenuOptions for one issue. It reads the first array element, and
 * when that element's issue equals issueId it caches the restrictions object in a file named after
 * the issue before building the options. Any other issue gives null.
 */
package app.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.Service;

import java.io.File;
import java.io.IOException;

import common.StorageDirs;
import app.download.Edition;
import menu.MenuOptions;
import util.Streams;

public final class RestrictionsMapper implements fo.i_2 {
    public final String issueId;
    /**
     * settings holds the Edition passed on to MenuOptions.create.
     */
    public final Edition settings;
    public final Service service;

    public RestrictionsMapper(String str, Edition edition, Service service) {
        this.issueId = str;
        this.settings = edition;
        this.service = service;
    }

    @Override
    public final Object apply(Object obj) {
        String str = this.issueId;
        Edition edition = this.settings;
        Service service = this.service;
        // Only element 0 is examined; an empty array throws IndexOutOfBoundsException from get(0).
        JsonObject asJsonObject = ((JsonElement) obj).getAsJsonArray().get(0).getAsJsonObject();
        MenuOptions menuOptions = null;
        // The comparison is exact and case-sensitive.
        if (asJsonObject.get("issue").getAsString().equals(str)) {
            JsonObject asJsonObject2 = asJsonObject.get("restrictions").getAsJsonObject();
            // Any IOException from locating, creating or writing the cache file is caught below
            // and ignored.
            try {
                File file = new File(StorageDirs.getDirectory("restrictions"), str);
                // createNewFile is false when the file exists, so an existing file is never
                // overwritten. A failed write removes the file, and the menu options are still built.
                if (file.createNewFile()) {
                    boolean written = false;
                    try {
                        Streams.writeString(asJsonObject2.toString(), file);
                        written = true;
                    } finally {
                        if (!written) {
                            file.delete();
                        }
                    }
                }
            } catch (IOException unused) {
            }
            menuOptions = MenuOptions.create(asJsonObject2, edition, service);
        }
        return menuOptions;
    }
}
