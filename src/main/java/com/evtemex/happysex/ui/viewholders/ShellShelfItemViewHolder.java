/*
 * Shows one purchasable shell package: a count, an original price with strike-through, a discount
 * price, and a buy button that reports the item to a ShellShelfItemCallback. bind takes the item
 * at the holder's adapter position, then setData fills the text and bindEvent wires the button.
 */
package com.evtemex.happysex.ui.viewholders;

import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.dto.ShellShelfItem;
import com.evtemex.happysex.ui.viewcallback.ShellShelfItemCallback;

import java.util.List;
import java.util.Locale;

import org.apache.android.commons.lang3.StringUtils;

public class ShellShelfItemViewHolder extends RecyclerView.ViewHolder {
	private TextView tvShellCount;
	private TextView tvSellingPrice;
	private TextView tvDiscountPrice;
	private Button btnShellBuy;

	public ShellShelfItemViewHolder(@NonNull View itemView) {
		super(itemView);

		tvShellCount = itemView.findViewById(R.id.tv_shell_count);
		tvSellingPrice = itemView.findViewById(R.id.tv_selling_price);
		tvDiscountPrice = itemView.findViewById(R.id.tv_discount_price);
		btnShellBuy = itemView.findViewById(R.id.btn_shell_buy);

		// setFlags replaces the whole flag set, leaving only strike-through and anti-aliasing.
		// Setting them once in the constructor is enough because the holder keeps this paint
		// across every rebind.
		tvSellingPrice.getPaint().setFlags(
			Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
	}

	public void bind(List<ShellShelfItem> items,
					 ShellShelfItemCallback callback) {
		ShellShelfItem entity = items.get(getAdapterPosition());
		setData(entity);
		bindEvent(entity, callback);
	}

	///////////////////////////////////////////////////////////////////////////
	// page display
	///////////////////////////////////////////////////////////////////////////
	private void setData(ShellShelfItem itemEntity) {
		// %d requires shellCount to be an integer type; Locale.CHINA fixes the number formatting
		// on every device.
		tvShellCount.setText(String.format(Locale.CHINA, "%d贝壳", itemEntity.shellCount));
		tvSellingPrice.setText(String.format(Locale.CHINA, "%s元", itemEntity.sellingPrice));
		tvDiscountPrice.setText(String.format(Locale.CHINA, "%s元", itemEntity.discountPrice));

		// Prices compare as strings, null-safe: "30" and "30" hide the struck price, while "30"
		// and "30.0" count as different and show it. INVISIBLE keeps its space so the row does not
		// shift.
		if (StringUtils.equals(itemEntity.sellingPrice, itemEntity.discountPrice)) {
			tvSellingPrice.setVisibility(View.INVISIBLE);
		} else {
			tvSellingPrice.setVisibility(View.VISIBLE);
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// callback event
	///////////////////////////////////////////////////////////////////////////
	private void bindEvent(ShellShelfItem itemEntity,
						   ShellShelfItemCallback callback) {
		// Only the buy button gets a listener; tapping elsewhere on the row does nothing here.
		btnShellBuy.setOnClickListener(view -> callback.onClickBuyButton(itemEntity));
	}
}
