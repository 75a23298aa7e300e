/*
 * Defines the events the radio screen is told about: a new article image, idleness, a required
 * issue purchase, new radio data, the detected data type, a changed section, a new toolbar
 * position label and a new title. Most of them are value classes whose equals and hashCode work
 * from their fields, so two events built from the same data are equal. IdleEvent is a singleton,
 * and TitleChanged compares by identity.
 */
package app.radio;

import android.graphics.Bitmap;

import app.download.Edition;

import pdf.PdfController;

import pp.Intrinsics;

import radiodata.ArticleItem;
import radiodata.BuyingRequest;
import radiodata.DataType;
import radiodata.RadioData;
import radiodata.SectionArticles;

public interface RadioEvent {

    public static final class ArticleImageChanged implements RadioEvent {
        public final Bitmap bitmap;

        public ArticleImageChanged(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public final String toString() {
            return "ArticleImageChanged(bitmap=" + this.bitmap + ')';
        }

        @Override
        public final int hashCode() {
            Bitmap bitmap = this.bitmap;
            if (bitmap == null) {
                return 0;
            }
            return bitmap.hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ArticleImageChanged)) {
                return false;
            }
            return Intrinsics.a(this.bitmap, ((ArticleImageChanged) obj).bitmap);
        }
    }

    public static final class IdleEvent implements RadioEvent {
        /**
         * INSTANCE and instance refer to the same object, so either name can be used and identity
         * comparisons hold.
         */
        public static final IdleEvent INSTANCE = new IdleEvent();
        public static final IdleEvent instance = INSTANCE;
    }

    public static final class IssueBuyingRequired implements RadioEvent {
        public final BuyingRequest request;

        public IssueBuyingRequired(BuyingRequest buyingRequest) {
            this.request = buyingRequest;
        }

        @Override
        public final String toString() {
            return "IssueBuyingRequired(request=" + this.request + ')';
        }

        @Override
        public final int hashCode() {
            return this.request.hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof IssueBuyingRequired)) {
                return false;
            }
            return Intrinsics.a(this.request, ((IssueBuyingRequired) obj).request);
        }
    }

    public static final class NewRadioData implements RadioEvent {
        public final RadioData radioData;
        public final Edition libraryItem;
        public final PdfController pdfController;
        public final ArticleItem radioItem;

        public NewRadioData(RadioData radioData, Edition edition, PdfController pdfController, ArticleItem articleItem) {
            // Only radioData is passed to the check. The other three fields may be null, and
            // hashCode handles a null in each of them.
            Intrinsics.f(radioData, "radioData");
            this.radioData = radioData;
            this.libraryItem = edition;
            this.pdfController = pdfController;
            this.radioItem = articleItem;
        }

        @Override
        public final String toString() {
            return "NewRadioData(radioData=" + this.radioData + ", libraryItem=" + this.libraryItem + ", pdfController=" + this.pdfController + ", radioItem=" + this.radioItem + ')';
        }

        @Override
        public final int hashCode() {
            // Each field is added to the running total, which is then multiplied by 31, and a null
            // field adds 0. With radioData hashing to 1 and the other three fields null, the steps
            // are 1*31 = 31, then 31*31 = 961, then 961*31 = 29791, plus 0.
            int hashCode = this.radioData.hashCode() * 31;
            Edition edition = this.libraryItem;
            int i = 0;
            int hashCode2 = (hashCode + (edition == null ? 0 : edition.hashCode())) * 31;
            PdfController pdfController = this.pdfController;
            int hashCode3 = (hashCode2 + (pdfController == null ? 0 : pdfController.hashCode())) * 31;
            ArticleItem articleItem = this.radioItem;
            if (articleItem != null) {
                i = articleItem.hashCode();
            }
            return hashCode3 + i;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NewRadioData)) {
                return false;
            }
            NewRadioData newRadioData = (NewRadioData) obj;
            // Fields are compared in declaration order, and the first mismatch returns false.
            if (!Intrinsics.a(this.radioData, newRadioData.radioData)) {
                return false;
            }
            if (!Intrinsics.a(this.libraryItem, newRadioData.libraryItem)) {
                return false;
            }
            if (!Intrinsics.a(this.pdfController, newRadioData.pdfController)) {
                return false;
            }
            return Intrinsics.a(this.radioItem, newRadioData.radioItem);
        }
    }

    public static final class RadioTypeDetected implements RadioEvent {
        public final DataType dataType;

        public RadioTypeDetected(DataType dataType) {
            Intrinsics.f(dataType, "dataType");
            this.dataType = dataType;
        }

        @Override
        public final String toString() {
            return "RadioTypeDetected(dataType=" + this.dataType + ')';
        }

        @Override
        public final int hashCode() {
            return this.dataType.hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RadioTypeDetected)) {
                return false;
            }
            // Compares dataType with ==, that is by identity, rather than through Intrinsics.a as
            // the other events do.
            return this.dataType == ((RadioTypeDetected) obj).dataType;
        }
    }

    public static final class SectionChanged implements RadioEvent {
        public final SectionArticles section;

        public SectionChanged(SectionArticles sectionArticles) {
            this.section = sectionArticles;
        }

        @Override
        public final String toString() {
            return "SectionChanged(section=" + this.section + ')';
        }

        @Override
        public final int hashCode() {
            SectionArticles sectionArticles = this.section;
            if (sectionArticles == null) {
                return 0;
            }
            return sectionArticles.hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SectionChanged)) {
                return false;
            }
            return Intrinsics.a(this.section, ((SectionChanged) obj).section);
        }
    }

    public static final class ToolbarCurrentPositionLabel implements RadioEvent {
        public final String value;

        public ToolbarCurrentPositionLabel(String str) {
            this.value = str;
        }

        @Override
        public final String toString() {
            return "ToolbarCurrentPositionLabel(value=" + this.value + ')';
        }

        /**
         * A null value hashes to 0.
         */
        @Override
        public final int hashCode() {
            String str = this.value;
            if (str == null) {
                return 0;
            }
            return str.hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ToolbarCurrentPositionLabel)) {
                return false;
            }
            return Intrinsics.a(this.value, ((ToolbarCurrentPositionLabel) obj).value);
        }
    }

    /** The title the radio shows for what plays now changed. */
    final class TitleChanged implements RadioEvent {
        public final String title;

        public TitleChanged(String title) {
            this.title = title;
        }
    }
}
