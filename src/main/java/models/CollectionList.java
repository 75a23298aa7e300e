package models;

import java.util.ArrayList;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

/** The collections of one profile, in server order, with the id of the profile they were loaded for. */
public class CollectionList extends ArrayList<Collection> {

    public String profileId;
}
