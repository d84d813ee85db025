/*
 * Shows one post's detail page as a single RecyclerView list that mixes six kinds of rows: the
 * author header, the text, one row per image, one row per video, a comment bar, and the comments.
 * Callers build DetailItem objects that each report a TYPE_ constant and pass them to submit.
 * getItemViewType reads that constant, onCreateViewHolder picks the matching layout and holder,
 * and onBindViewHolder casts the item to its concrete class to get an index or a comment. Image
 * and video rows size themselves from the screen width and the media's own proportions. Each video
 * row owns an ExoPlayer that is freed when the row is rebound or recycled.
 */
package com.test.demo1.Adaper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.imageview.ShapeableImageView;
import com.test.demo1.Level.ExpDisplayHelper;
import com.test.demo1.Post.ImageviewActivity;
import com.test.demo1.Post.Post;
import com.test.demo1.Post.User;
import com.test.demo1.Profile.MyProfileActivity;
import com.test.demo1.R;
import com.test.demo1.Router;
import com.test.demo1.UserHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows owned by the adapter. Only submit changes this list, and every position the adapter
     * reads is an index into it.
     */
    private final List<DetailItem> data = new ArrayList<>();
    public Consumer<String> onSend;

    public void setOnSend(Consumer<String> callback) {
        this.onSend = callback;
    }

    /**
     * These six constants double as RecyclerView view types. Each DetailItem returns one, and both
     * onCreateViewHolder and onBindViewHolder switch on the same values.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_CONTENT_BAR = 4;
    public static final int TYPE_COMMENT = 5;

    //接口定义
   public interface OnCommentSendListener {
        /**
         * Receives the trimmed, non-empty text from the comment bar when its send button is
         * pressed.
         */
        void onCommentSend(String content);
    }
    //成员变量
    private OnCommentSendListener sendListener;
    //设置监听
    public void setOnCommentSendListener(OnCommentSendListener listener) {
        // Call this before the comment bar row is created. DetailBarVH copies the field once in
        // its constructor, so a listener set later does not reach a bar row that already exists.
        this.sendListener = listener;
    }
   /**
    * Each adapter holds its own listener, so it goes away with the adapter and its screen.
    */
   private OnLikeClickListener likeClickListener;   // 回调

    // 定义回调接口
    public interface OnLikeClickListener {
        void onLikeClicked(long postId, boolean isLiked,int position);
    }

    public void setOnLikeClickListener(OnLikeClickListener listener) {
        this.likeClickListener = listener;
    }

    // 刷新指定位置
    public void refreshLike(int position) {
        Log.d("like", "refreshLike position=" + position);
        // Rebinds only this row through onBindViewHolder, so it is redrawn from its current item.
        notifyItemChanged(position);
    }
    private Post post;
    public DetailAdapter(){

    }
    public void submit(List<DetailItem> list) {
        // The caller's rows are copied into data, so later edits to the passed list are not seen.
        // notifyDataSetChanged then rebinds every visible row.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        // A row's view type comes from its item, so each item must report one of the TYPE_
        // constants. Any other value reaches the default branch of onCreateViewHolder and throws
        // IllegalArgumentException.
        return data.get(position).getItemType();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inf = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderVH(inf.inflate(R.layout.item_header, parent, false));
            case TYPE_TEXT:
                return new TextVH(inf.inflate(R.layout.item_text, parent, false));
            case TYPE_IMAGE:
                return new ImageVH(inf.inflate(R.layout.item_image, parent, false));
            case TYPE_VIDEO:
                return new VideoVH(inf.inflate(R.layout.item_video, parent, false));
            case TYPE_CONTENT_BAR:

                // The bar holder receives the adapter itself so its constructor can read the
                // current comment-send listener.
                return new DetailBarVH(inf.inflate(R.layout.item_content_bar, parent, false),this);
            case TYPE_COMMENT:
                return new CommentVH(inf.inflate(R.layout.item_comment, parent, false));
            default:
                throw new IllegalArgumentException("unknown type=" + viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DetailItem item = data.get(position);
        // Items are cast according to the holder's type. An item reporting TYPE_IMAGE, TYPE_VIDEO
        // or TYPE_COMMENT must be an ImageItem, VideoItem or CommentItem, or the cast throws
        // ClassCastException.
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
                ((HeaderVH) holder).bind(item.getUser(),item.getPost());
                break;
            case TYPE_TEXT:
                ((TextVH) holder).bind(item.getPost());
                break;
            case TYPE_IMAGE:
                ((ImageVH) holder).bind(item.getPost(),((ImageItem) item).getIndex());
                break;
            case TYPE_VIDEO:
                ((VideoVH) holder).bind(item.getPost(),((VideoItem) item).getIndex());
                break;
            case TYPE_CONTENT_BAR:
                ((DetailBarVH) holder).bind(item.getPost());
                break;
            case TYPE_COMMENT:
                ((CommentVH) holder).bind(((CommentItem) item).getComment());
                break;
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // A recycled video row frees its player; the next bind makes a new one.
        if (holder instanceof VideoVH) ((VideoVH) holder).release();
    }

    @Override
    public int getItemCount() { return data.size(); }

    public static class HeaderVH extends RecyclerView.ViewHolder {
        TextView tvName;
        ShapeableImageView ivAvatar;
        TextView tvTime;
        /**
         * Read once when the holder is built and compared on every avatar tap, to decide which
         * profile screen opens.
         */
        User me= UserHolder.getInstance().getUser();

        public HeaderVH(View view){
            super(view);
            this.ivAvatar=view.findViewById(R.id.ivAvatar);
            this.tvName=view.findViewById(R.id.tvName);
            this.tvTime=view.findViewById(R.id.tv_time);
        }
        void bind(User user,Post post){
            Glide.with(ivAvatar).load(user.getAvatar()).into(ivAvatar);
            tvName.setText(user.getName());
            String createdAt = post.getCreatedAt();
            // Keeps the first ten characters, which is the date part when createdAt starts as
            // yyyy-MM-dd. A string shorter than ten characters makes substring throw.
            String day = createdAt.substring(0, 10);
            tvTime.setText(day);
            ivAvatar.setOnClickListener(v -> {
                // When the author's id equals the logged-in user's id, the tap opens
                // MyProfileActivity. Otherwise Router.goUser shows that author.
                if(me.getId()==user.getId()){
                    Intent i=new Intent(v.getContext(), MyProfileActivity.class);
                    v.getContext().startActivity(i);
                }else
                    Router.goUser(v.getContext(),user);
            });

        }
    }



    public static class TextVH extends RecyclerView.ViewHolder {
        TextView tv;
        TextVH(View v){super(v); tv = v.findViewById(R.id.tvContent);}
        void bind(Post text){tv.setText(text.getContent());}

    }



    public static class VideoVH extends RecyclerView.ViewHolder {
        private ExoPlayer player;        // 绑定时创建的视频播放器
        private PlayerView playerView;

        VideoVH(View v) {
            super(v);
            playerView = v.findViewById(R.id.playerView);

        }

        /**
         * index selects one entry of post.getVideos(); the item must be built with an index inside
         * that list or get(index) throws.
         */
        void bind(Post post, int index) {
            // 在后台线程获取视频尺寸
            new Thread(() -> {
                try {
                    // Measuring runs on a separate thread. The result is posted to itemView, so
                    // setRatio changes the layout on the main thread.
                    android.media.MediaMetadataRetriever mmr = new android.media.MediaMetadataRetriever();
                    // Reads the width and height from the video's own header, without decoding
                    // frames; a video without them lands in the catch and keeps the default size.
                    mmr.setDataSource(post.getVideos().get(index), new java.util.HashMap<>());
                    int w = Integer.parseInt(mmr.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    int h = Integer.parseInt(mmr.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    mmr.release();

                    itemView.post(() -> {
                        setRatio(playerView, w, h);
                    });
                } catch (Exception e) {
                    // 失败时保持默认尺寸
                }
            }).start();
            // A new player is created on every bind; the one of an earlier bind is freed first, and
            // the adapter frees it when the row is recycled.
            release();
            player = new ExoPlayer.Builder(itemView.getContext()).build();
            // The fresh player is attached to the view before any media is set, so the view's
            // controls drive this player.
            playerView.setPlayer(player);

            androidx.media3.common.MediaItem item =
                    androidx.media3.common.MediaItem.fromUri(post.getVideos().get(index));
            // prepare starts loading the media right away, but playback waits for the user because
            // play-when-ready is off.
            player.setMediaItem(item);
            player.prepare();
            player.setPlayWhenReady(false); // 不自动播放
        }

        /**
         * Sets the view to the screen width less 24dp and scales its height by h/w, capped at
         * 480dp. At 1080px wide and density 3 the margin is 72px and the width 1008px. A 1920x1080
         * video gives 1008*1080/1920 = 567px. A 1080x1920 video gives 1792px, which is cut to the
         * 1440px cap.
         */
        private void setRatio(View view, int w, int h) {
            //屏幕宽度
            int screenWidth = android.content.res.Resources.getSystem()
                    .getDisplayMetrics().widthPixels;
            //左右各 12dp 留白
            int marginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                    view.getResources().getDisplayMetrics());
            //图片最终宽度
            int targetWidth = screenWidth - marginPx;
            //按比例算高度
            int targetHeight = (int) (targetWidth * h / (float) w);
            //上限 480dp
            int maxH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 480,
                    view.getResources().getDisplayMetrics());
            if (targetHeight > maxH) targetHeight = maxH;

            // This cast needs the player view's parent to be a LinearLayout. Only the height is
            // changed; the width stays as the layout sets it.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            lp.height = targetHeight;
            view.setLayoutParams(lp);
        }
        /**
         * Stops and frees the player and detaches it from the view. player is set to null, so a
         * second call does nothing.
         */
        public void release() {
            if (player != null) {
                player.setPlayWhenReady(false);
                player.stop();
                player.release();
                player = null;
                playerView.setPlayer(null);
            }
        }
    }

    public static class ImageVH extends RecyclerView.ViewHolder {
        ImageView iv;
        CustomTarget<Bitmap> target;   // 当前绑定的加载

        ImageVH(View v) {
            super(v);
            iv = v.findViewById(R.id.ivImage);
        }

        /**
         * index must be a valid index into image.getPics().
         */
        void bind(Post image,int index) {
            // 参数直接当 URL 用
            String url = image.getPics().get(index);
            // A rebound row drops the load of its earlier bind, so a late bitmap can't land here.
            Glide.with(iv).clear(target);
            //把整张图片下载下来并解码成bitmap对象，加载到ImageVH的成员变量iv上
            target = Glide.with(iv).asBitmap().load(url).into(
                    new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bmp,

                                                    @Nullable Transition<? super Bitmap> t) {
                            // The height is set from the decoded bitmap's own size before the
                            // bitmap is shown, so the row matches the picture's proportions.
                            setRatio(iv, bmp.getWidth(), bmp.getHeight());
                            iv.setImageBitmap(bmp);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable p) {
                            // The bitmap goes back to Glide, so the row stops showing it.
                            iv.setImageDrawable(p);
                        }
                    });
            // A tap opens ImageviewActivity with this picture's URL under the extra key "url".
            iv.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), ImageviewActivity.class);
                intent.putExtra("url", url);
                v.getContext().startActivity(intent);
            });
        }
            // 按原比例计算高度


        private void setRatio(ImageView iv, int picW, int picH) {
            // 屏幕可用宽度
            int screenWidth = android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;   // 屏幕像素宽
            int marginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                    iv.getResources().getDisplayMetrics());   // 左右各 12dp 留白
            int targetWidth = screenWidth - marginPx;   // 图片最终宽度

            // 等比算高度
            int targetHeight = (int) (targetWidth * picH / (float) picW);

            // 写回 LayoutParams
            ViewGroup.LayoutParams lp = iv.getLayoutParams();
            // Unlike video rows, there is no height cap here. At a width of 1008px an 800x600
            // picture gives 1008*600/800 = 756px, and a very tall picture gives an equally tall
            // row.
            lp.height = targetHeight;
            iv.setLayoutParams(lp);
        }
    }

    public static class DetailBarVH extends RecyclerView.ViewHolder{
        TextView tvCommentCount;
        EditText editText;
        ImageButton ibSend;
        // 接口：让外部监听发送事件 Activity得到用户输入的评论文字
        Consumer<String> onSend;
        // 把监听器提前拿出来，避免每次都要 getter
        OnCommentSendListener sendListener;
        //通过传参adapter给detailbar……
        private final DetailAdapter adapter;
        /**
         * Takes the adapter so the constructor can copy whatever sendListener is set at that
         * moment.
         */
        DetailBarVH(View v,DetailAdapter adapter){
            super(v);
            this.adapter = adapter;
            sendListener = adapter.sendListener;   // 一次性缓存
            tvCommentCount=v.findViewById(R.id.tv_title_normal);
            editText=v.findViewById(R.id.et_comment);
            ibSend=v.findViewById(R.id.btn_send);
        }
        void bind(Post post){
            // The count shown comes from the post's state object, not from the number of comment
            // rows in the list.
            tvCommentCount.setText(String.valueOf(post.getPostState().getComments()));
            //发送按钮的点击事件
            ibSend.setOnClickListener(v -> {
                Log.d("makecomment", "发送按钮被按下");
                // The text is trimmed first. Blank input returns early, leaving the listener
                // uncalled and the field untouched.
                String txt = editText.getText().toString().trim();
                if (txt.isEmpty()) return;
                Log.d("makecomment", "准备开始回调");
                if (sendListener != null) sendListener.onCommentSend(txt);
                Log.d("makecomment", "回调成功开始清空输入框");
                // The field is cleared after the callback returns, whether or not a listener was
                // set.
                editText.setText("");
            });
        }

    }

    public static class CommentVH extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView name, tvContent, tvTime, tvIp;
        ExpDisplayHelper expHelper;

        CommentVH(View view) {
            super(view);
            ivAvatar  = view.findViewById(R.id.ivAvatar);
            name = view.findViewById(R.id.tvName);
            tvContent = view.findViewById(R.id.tvContent);
            tvTime    = view.findViewById(R.id.tvTime);
            tvIp      = view.findViewById(R.id.tvLocation);
            // Only the level icon is handed to ExpDisplayHelper; its other two views are passed as
            // null.
            expHelper = new ExpDisplayHelper(view.getContext(),
                    view.findViewById(R.id.iv_level_icon),
                    null, null);
        }

        void bind(Comment c) {
            User u = c.getUser();
            // A comment without a user returns before any view is set.
            if (u == null) return;

            // The level icon is driven by the commenter's experience value.
            expHelper.updateSimpleByExp(u.getExperience());
            // 日期取前 10 位（yyyy-MM-dd）
            String createAt = c.getCreateAt();
            // A null createAt, or one shorter than ten characters, shows the fallback text instead
            // of throwing.
            String day = (createAt != null && createAt.length() >= 10)
                    ? createAt.substring(0, 10)
                    : "刚刚";

            // 昵称/评论内容防空
            name.setText(c.getName() != null ? c.getName() : "匿名");
            tvTime.setText(day);

            String address = u.getAddress();
            // The location comes from the user object and falls back to a fixed text when it is
            // null.
            tvIp.setText(address != null ? address : "未知");

            String avatar = c.getAvatar();
            // A null avatar URL loads the bundled default drawable. The same drawable also shows
            // while a URL is still loading.
            Glide.with(ivAvatar).load(avatar != null ? avatar : R.drawable.default_avatar).placeholder(R.drawable.default_avatar).into(ivAvatar);
            tvContent.setText(c.getContent()!=null ? c.getContent() : "");
            // Avatar taps in comment rows always go through Router.goUser, including the logged-in
            // user's own comments.
            ivAvatar.setOnClickListener(v -> Router.goUser(v.getContext(), u));
        }
    }

    /**
     * Row for one picture: the post plus which entry of getPics() to show. The adapter reads
     * getIndex after casting the item.
     */
    public static class ImageItem implements DetailItem {
        private final Post post;
        private final int index;
        public ImageItem(Post post , int index) {
            this.post = post;
            this.index = index;
        }
        @Override public int        getItemType() { return TYPE_IMAGE; }
        @Override public User       getUser()    { return null; }
        @Override public Post getPost(){ return post;}
        public int getIndex() {return index;}
    }
    /**
     * Same shape as ImageItem, but the index selects an entry of getVideos().
     */
    public static class VideoItem implements DetailItem {
        private final Post post;
        private final int index;
        public VideoItem(Post post , int index) {
            this.post = post;
            this.index= index;
        }
        @Override public int        getItemType() { return TYPE_VIDEO; }
        @Override public User       getUser()    { return null; }
        @Override public Post getPost(){ return post;}
        public int getIndex() {return index;}
    }
    /**
     * The only item kind here that returns a user; HeaderVH needs it for the avatar, the name and
     * the profile tap.
     */
    public static class HeaderItem implements DetailItem {
        private final User user;
        private final Post post;
        public HeaderItem(User user,Post post) {
            this.user = user;
            this.post=post;
        }
        @Override public int        getItemType() { return TYPE_HEADER; }
        @Override public User       getUser()    { return user; }
        @Override public Post getPost(){ return post;}
    }
    public static class TextItem implements DetailItem {
        private final Post post;
        public TextItem(Post post) {
            this.post = post;
        }
        @Override public int        getItemType() { return TYPE_TEXT; }
        @Override public User       getUser()    { return null; }
        @Override public Post getPost(){ return post;}
    }

    public static class ContentBarItem implements DetailItem {
        private final Post post;
        public ContentBarItem(Post post) {
            this.post = post;
        }
        @Override
        public int getItemType() {
            return TYPE_CONTENT_BAR;
        }   // 工具条类型

        @Override
        public @Nullable User getUser() {
            return null; // 工具条不显示用户
        }
        @Override
        public Post getPost() {
            return post;
        }
    }

    /**
     * Comment rows carry a Comment rather than a post. The adapter reaches it only through
     * getComment after a cast.
     */
    public static class CommentItem implements DetailItem {
        private final Comment comment;
        public CommentItem(Comment c) { this.comment = c; }

        @Override public int getItemType() { return TYPE_COMMENT; }
        @Override public User getUser()    { return null; }
        @Override public Post getPost()    { return null; }

        public Comment getComment() { return comment; }
     }

    //详情页列表项
    public interface DetailItem {
        int getItemType();       // 返回 DetailAdapter.TYPE_*
        @Nullable User getUser();   // 可能不显示用户的项返回 null
        /**
         * Returns null for CommentItem; every other item kind returns its post.
         */
        Post getPost();
    }
}
