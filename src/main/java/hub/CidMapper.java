/*
 * Maps each HubItem.Newspaper passed to invoke to the cid of its wrapped newspaper, through one
 * shared instance; any other argument type fails the cast.
 */
package hub;

import com.evsanor.pressreader.android.publications.model.HubItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class CidMapper extends Lambda implements Function1 {
    public static final CidMapper INSTANCE = new CidMapper();

    public CidMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        HubItem.Newspaper newspaper = (HubItem.Newspaper) obj;
        String cid = newspaper.getNewspaper().cid;
        return cid;
    }
}
