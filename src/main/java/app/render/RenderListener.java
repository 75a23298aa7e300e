package app.render;

import com.evsanor.pressreader.android.newspaperview.BaseRenderView;

/** Takes the callback that a page render reports to when it finishes. */
public interface RenderListener {
    void setRenderListener(BaseRenderView.RenderCallback renderCallback);
}
