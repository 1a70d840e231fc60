/*
 * Binds one article row with a title, a summary and an image, and sends a tap on the whole row to
 * the callback with that row's entity. It uses the same layout ids and data flow as the favorites
 * row holder, but has no long-press handling.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtemex.happysex.R;
import com.evtemex.happysex.repository.db.entity.ArticleItemEntity;
import com.evtemex.happysex.ui.viewcallback.ArticleItemCallback;

import java.util.List;

public class ArticleItemViewHolder extends RecyclerView.ViewHolder {

    private TextView tv_title;
    private TextView tv_summary;
    private ImageView iv_img;

    public ArticleItemViewHolder(@NonNull View itemView) {
        super(itemView);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_summary = itemView.findViewById(R.id.tv_summary);
        iv_img = itemView.findViewById(R.id.iv_img);
    }

    public void bind(List<ArticleItemEntity> dataArray, ArticleItemCallback articleItemCallback) {
        // The index is read from the holder rather than passed in, so bind must be called while
        // the holder has a valid adapter position inside dataArray.
        int pos = getAdapterPosition();
        ArticleItemEntity itemEntity = dataArray.get(pos);

        setData(itemEntity);
        bindEvent(itemEntity, articleItemCallback);
    }

    void setData(ArticleItemEntity itemEntity) {
        tv_title.setText(itemEntity.getTitle());
        tv_summary.setText(itemEntity.getSummary());
        Glide.with(itemView).load(itemEntity.getImgUrl()).into(iv_img);
    }

    void bindEvent(ArticleItemEntity itemEntity, ArticleItemCallback articleItemCallback) {
        // Replaced on every bind, which keeps a recycled row tied to its current entity.
        itemView.setOnClickListener(v->{
            articleItemCallback.onClickArticleItem(itemEntity);
        });
    }
}
