package translation;

import java.util.function.Consumer;

import flow.FlowTitles;

/**
 * Fills a language's list of target languages (items) from the codes it can be translated into,
 * looked up in the full list; codes the list lacks are skipped.
 */
public final class FlowTitleConsumer implements Consumer<FlowTitles.FlowTitle> {
    public final FlowTitles languages;

    public FlowTitleConsumer(FlowTitles languages) {
        this.languages = languages;
    }

    @Override
    public void accept(FlowTitles.FlowTitle title) {
        if (title.translations == null) {
            return;
        }
        for (String code : title.translations) {
            FlowTitles.FlowTitle target = languages.findTitle(code);
            if (target != null && !target.equals(title) && !title.items.contains(target)) {
                title.items.add(target);
            }
        }
    }
}
