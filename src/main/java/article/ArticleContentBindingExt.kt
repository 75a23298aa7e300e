package article

import com.evsanor.pressreader.android.databinding.ArticleContentBinding
import com.evsanor.pressreader.android.reading.nativeflow.views.ArticleToolsBlock
import com.pacificmagazines.newidea.R

/** The article tools row in the bottom toolbar of the article_content layout. */
val ArticleContentBinding.articleToolsBlock: ArticleToolsBlock
    get() = root.findViewById(R.id.article_tools_block)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.article_tools_block))
