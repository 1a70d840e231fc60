/*
 * Fills one visitor-log row with the nickname, a circle-cropped avatar, a time text and a
 * description chosen by visit type, and passes row clicks with the entity to a callback. bind
 * reads the entity at the adapter position, then fills the views and sets the listener.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.VisitorItemEntity;
import com.evtemex.happysex.ui.viewcallback.VisitorItemCallback;
import com.evtemex.happysex.utils.Utils;

import java.util.List;

public class VisitorItemViewHolder extends RecyclerView.ViewHolder {

    private TextView tv_username;
    private ImageView iv_avatar;
    private TextView tv_time, tv_text;

    public VisitorItemViewHolder(View iv) {
        super(iv);
        tv_username = iv.findViewById(R.id.tv_nickname);
        iv_avatar = iv.findViewById(R.id.iv_img);
        tv_time = iv.findViewById(R.id.tv_time);
        tv_text = iv.findViewById(R.id.tv_text);
    }

    /**
     * Needs a valid adapter position; with -1, data.get throws.
     */
    public void bind(List<VisitorItemEntity> data, VisitorItemCallback callback){
        VisitorItemEntity entity = data.get(getAdapterPosition());
        setItemData(entity);
        setItemCallback(entity, callback);
    }

    public void setItemData(VisitorItemEntity itemData) {

        tv_username.setText(itemData.nickname);

        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        // into() cancels any earlier load for this view, so a reused row shows the placeholder
        // until the new avatar arrives.
        Glide.with(itemView)
                .load(itemData.avatar)
                .apply(requestOptions)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_avatar);

        tv_time.setText(Utils.toItemTimeDisplay(itemData.logTime));

        // Types 0 and 1 map to their own string resources. Any other type clears the text, so a
        // reused row does not keep the previous description.
        switch (itemData.type) {
            case 0:
                tv_text.setText(R.string.visitor_item_desc_0);
                break;
            case 1:
                tv_text.setText(R.string.visitor_item_desc_1);
                break;
            default:
                tv_text.setText("");
        }
    }

    public void setItemCallback(VisitorItemEntity itemEntity, VisitorItemCallback callback) {
        itemView.setOnClickListener(v -> {
            callback.onClickVisitorItem(itemEntity);
        });
    }
}
