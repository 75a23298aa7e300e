/*
 * Answers the app container's sections each time it is invoked; ArticleSearchViewModel2 wraps it
 * as sectionSupplierLazy.
 */
package app.catalog2;

import app.component2.AppContainer;

public final class SectionSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SectionSupplier INSTANCE = new SectionSupplier();

    public SectionSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppContainer.getInstance().getSections();
    }
}
