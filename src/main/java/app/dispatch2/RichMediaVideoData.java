/*
 * A value holder for an issue date, issue slug and page number, with equality, hash and string
 * form built from all three fields.
 */
package app.dispatch2;

import kotlin.jvm.internal.Intrinsics;

public final class RichMediaVideoData {
    public final String issueDate;
    public final String issueSlug;
    public final String pageNumber;

    @Override
    public final int hashCode() {
        // Starts from issueDate's hash times 31, combines it with issueSlug through the helper,
        // and adds pageNumber's hash. A null issueDate or pageNumber throws NullPointerException
        // here.
        int result = this.issueDate.hashCode() * 31;
        int slugHash = android.support.v4.media.a_2.b(this.issueSlug, result, 31);
        return this.pageNumber.hashCode() + slugHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder()).append("RichMediaVideoData(issueDate=").append(this.issueDate).append(", issueSlug=").append(this.issueSlug).append(", pageNumber=");
        return builder.append(this.pageNumber).append(')').toString();
    }

    public RichMediaVideoData(String issueDate, String issueSlug, String pageNumber) {
        this.issueDate = issueDate;
        this.issueSlug = issueSlug;
        this.pageNumber = pageNumber;
    }

    @Override
    public final boolean equals(Object o) {
        // Fields are compared null-safely with Intrinsics.areEqual, in declaration order, stopping
        // at the first difference.
        if (this == o) {
            return true;
        } else if (!(o instanceof RichMediaVideoData)) {
            return false;
        } else {
            RichMediaVideoData other = (RichMediaVideoData) o;
            if (!Intrinsics.areEqual(this.issueDate, other.issueDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.issueSlug, other.issueSlug)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.pageNumber, other.pageNumber);
            }
        }
    }
}
