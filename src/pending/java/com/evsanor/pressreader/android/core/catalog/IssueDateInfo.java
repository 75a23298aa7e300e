package com.evsanor.pressreader.android.core.catalog;

import java.util.Date;

/** One issue date of a title as the server lists it, with the versions of that issue. */
public class IssueDateInfo {
    public String cid;
    public Date date;
    public String expungeVersion;
    public int issueVersion;
}
