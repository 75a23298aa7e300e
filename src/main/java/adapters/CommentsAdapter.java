package adapters;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.comments.CommentsThreadView;
import com.evsanor.pressreader.android.view.AvatarView;
import com.pacificmagazines.newidea.R;

import model.CommentsContext;
import model.CommentsThread;

/**
 * The comments of a thread: item 0 is the article's own vote row, the comments follow from item
 * 1. Taps are sent to the thread view's handler as messages: 100000 vote for the article (arg1 the
 * vote), 100001 vote for a comment and 100002 delete one (obj a VoteInfo), 100003 reply, 100004
 * edit, 100005 share, 100008 copy and 100009 report (obj the comment).
 */
public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.BaseViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_COMMENT = 0;

    public final CommentsThread thread;
    public final Handler handler;
    public Service service;
    public CommentsThreadView.CommentsThreadListener listener;

    public CommentsAdapter(CommentsThread thread, Handler handler, Service service) {
        this.thread = thread;
        this.handler = handler;
        this.service = service;
    }

    /** An adapter for the thread that sends its taps to the config's handler and tells listener of changes. */
    public CommentsAdapter(CommentsThread thread, Config config, CommentsThreadView.CommentsThreadListener listener) {
        this(thread, config.handler(), config.service());
        this.listener = listener;
    }

    /** Where an adapter sends its taps and the service it votes with, read when the adapter is made. */
    public interface Config {
        Handler handler();

        Service service();
    }

    /** A vote for (1), against (-1) or the deletion (0) of the comment at the adapter position. */
    public static final class VoteInfo {
        public final CommentsContext comment;
        public final int vote;
        public final int position;

        public VoteInfo(CommentsContext comment, int vote, int position) {
            this.comment = comment;
            this.vote = vote;
            this.position = position;
        }
    }

    @Override
    public int getItemCount() {
        return thread.comments.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_COMMENT;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.article_comments_header, parent, false));
        }
        return new CommentViewHolder(inflater.inflate(R.layout.article_comment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(position, position == 0 ? null : thread.comments.get(position - 1), handler, service);
    }

    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(int position, CommentsContext comment, Handler handler, Service service);

        static void send(Handler handler, int what, Object obj, int arg1) {
            Message message = handler.obtainMessage(what, obj);
            message.arg1 = arg1;
            handler.sendMessage(message);
        }
    }

    /** The article's vote row: like and dislike of the article itself. */
    public static final class HeaderViewHolder extends BaseViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position, CommentsContext comment, final Handler handler, Service service) {
            itemView.findViewById(R.id.comment_vote_up).setOnClickListener(v -> send(handler, 100000, null, 1));
            itemView.findViewById(R.id.comment_vote_down).setOnClickListener(v -> send(handler, 100000, null, -1));
        }
    }

    public static final class CommentViewHolder extends BaseViewHolder {
        public final AvatarView avatar;
        public final TextView author;
        public final TextView date;
        public final TextView text;
        public final TextView votes;

        public CommentViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.comment_avatar);
            author = itemView.findViewById(R.id.comment_author);
            date = itemView.findViewById(R.id.comment_date);
            text = itemView.findViewById(R.id.comment_text);
            votes = itemView.findViewById(R.id.comment_votes);
        }

        @Override
        public void bind(final int position, final CommentsContext comment, final Handler handler, Service service) {
            avatar.setAvatar(comment.author, comment.avatarUrl);
            author.setText(comment.author);
            date.setText(comment.createdDate);
            text.setText(comment.text);
            votes.setText(String.valueOf(comment.count));
            itemView.findViewById(R.id.comment_vote_up).setOnClickListener(v -> send(handler, 100001, new VoteInfo(comment, 1, position), 0));
            itemView.findViewById(R.id.comment_vote_down).setOnClickListener(v -> send(handler, 100001, new VoteInfo(comment, -1, position), 0));
            itemView.findViewById(R.id.comment_reply).setOnClickListener(v -> send(handler, 100003, comment, 0));
            View edit = itemView.findViewById(R.id.comment_edit);
            View delete = itemView.findViewById(R.id.comment_delete);
            edit.setVisibility(comment.mine ? View.VISIBLE : View.GONE);
            delete.setVisibility(comment.mine ? View.VISIBLE : View.GONE);
            edit.setOnClickListener(v -> send(handler, 100004, comment, 0));
            delete.setOnClickListener(v -> send(handler, 100002, new VoteInfo(comment, 0, position), 0));
            itemView.findViewById(R.id.comment_share).setOnClickListener(v -> send(handler, 100005, comment, 0));
            itemView.findViewById(R.id.comment_report).setOnClickListener(v -> send(handler, 100009, comment, 0));
            itemView.setOnLongClickListener(v -> {
                send(handler, 100008, comment, 0);
                return true;
            });
        }
    }
}
