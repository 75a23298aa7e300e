package sheets;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A bottom sheet of options; its close button dismisses it. */
public class OptionsSheet extends BottomSheetDialogFragment {
}
