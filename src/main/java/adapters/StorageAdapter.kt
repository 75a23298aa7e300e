package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/**
 * The rows of the storage location dialog: title and free space; the selected location is marked
 * and locations that can't be used (too little room, no access) are greyed out and not clickable.
 */
class StorageAdapter(private val context: Context) : BaseAdapter() {
    var items: List<StorageOption> = emptyList()

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): StorageOption = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun isEnabled(position: Int): Boolean = items[position].isEnabled

    override fun areAllItemsEnabled(): Boolean = items.all { it.isEnabled }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false)
        val option = items[position]
        val title = view.findViewById<TextView>(android.R.id.text1)
        val description = view.findViewById<TextView>(android.R.id.text2)
        title.text = if (option.isSelected) "\u2713 " + (option.title ?: "") else option.title
        description.text = option.description
        description.visibility = if (option.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.isEnabled = option.isEnabled
        view.alpha = if (option.isEnabled) 1.0f else 0.5f
        return view
    }
}
