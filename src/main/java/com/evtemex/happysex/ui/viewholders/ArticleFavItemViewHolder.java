/*
 * Binds one favorited article row: a title, a summary and an image loaded by URL. A tap and a long
 * press are both sent to the callback together with the row's entity. bind picks the entity at the
 * holder's adapter position, so it must run while that position is valid.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtemex.happysex.R;
import com.evtemex.happysex.repository.db.entity.ArticleFavItemEntity;
import com.evtemex.happysex.ui.viewcallback.ArticleFavItemCallback;

import java.util.List;

public class ArticleFavItemViewHolder extends RecyclerView.ViewHolder {

    private TextView tv_title;
    private TextView tv_summary;
    private ImageView iv_img;

    public ArticleFavItemViewHolder(@NonNull View itemView) {
        super(itemView);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_summary = itemView.findViewById(R.id.tv_summary);
        iv_img = itemView.findViewById(R.id.iv_img);
    }

    public void bind(List<ArticleFavItemEntity> dataArray, ArticleFavItemCallback articleFavItemCallback) {
        int pos = getAdapterPosition();
        ArticleFavItemEntity itemEntity = dataArray.get(pos);
        setData(itemEntity);
        setEvent(itemEntity, articleFavItemCallback);
    }

    void setData(ArticleFavItemEntity itemEntity) {
        tv_title.setText(itemEntity.getTitle());
        tv_summary.setText(itemEntity.getSummary());
        Glide.with(itemView).load(itemEntity.getImgUrl()).into(iv_img);
    }

    private void setEvent(ArticleFavItemEntity itemEntity, ArticleFavItemCallback articleFavItemCallback) {
        // Both listeners are replaced on each bind, so a recycled row reports its current entity.
        itemView.setOnClickListener(v->{
            articleFavItemCallback.onClickArticleItem(itemEntity);
        });

        // The return value comes straight from the callback; true marks the long press as
        // consumed.
        itemView.setOnLongClickListener(v->{
            return articleFavItemCallback.onLongClickArticleFavItem(v, itemEntity);
        });
    }
}
