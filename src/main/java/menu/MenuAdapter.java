package menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pacificmagazines.newidea.R;

import java.util.ArrayList;
import java.util.List;

/** The entries of a menu list; a tap on an enabled entry runs it. */
public class MenuAdapter extends BaseAdapter {
    public final Context context;
    public final List<MenuItem2> items;

    public MenuAdapter(Context context, List<? extends MenuItem2> items) {
        this.context = context;
        this.items = new ArrayList<>(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MenuItem2 getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return items.get(position).enabled;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MenuItem2 item = items.get(position);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        if (item.layoutRes != 0) {
            view = inflater.inflate(item.layoutRes, parent, false);
            if (item.clickListener instanceof fo.ViewAction) {
                ((fo.ViewAction) item.clickListener).perform(view);
            }
        } else {
            view = convertView != null && convertView.getTag() == MenuAdapter.class
                    ? convertView : inflater.inflate(R.layout.menu_item, parent, false);
            view.setTag(MenuAdapter.class);
            ImageView icon = view.findViewById(R.id.menu_item_icon);
            TextView title = view.findViewById(R.id.menu_item_title);
            TextView subtitle = view.findViewById(R.id.menu_item_subtitle);
            if (item.iconRes != 0) {
                icon.setImageResource(item.iconRes);
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }
            title.setText(item.title);
            String second = item.subtitle != null ? item.subtitle : item.value;
            subtitle.setText(second);
            subtitle.setVisibility(second == null || second.isEmpty() ? View.GONE : View.VISIBLE);
        }
        view.setEnabled(item.enabled);
        view.setAlpha(item.enabled ? 1f : 0.4f);
        view.setOnClickListener(v -> item.onClick(position));
        return view;
    }
}
