/*
 * Shows one shell package from a list as a row with a shell count, a struck-through regular price
 * and a discount price. Its buy button passes that package to the callback. The strike-through is
 * set once per holder in init, so reused rows keep it.
 */
package com.evtemex.happysex.ui.modules.wallet.viewholders

import android.graphics.Paint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evtemex.happysex.databinding.ItemShellShelfBinding
import com.evtemex.happysex.repository.dto.ShellShelfItem
import com.evtemex.happysex.ui.viewcallback.ShellShelfItemCallback

class ShellShelfItemViewHolder(val viewBinding: ItemShellShelfBinding) :
  RecyclerView.ViewHolder(viewBinding.root) {

  init {
    // Assigning flags replaces every existing paint flag, so anti-aliasing has to be set here
    // along with the strike-through.
    viewBinding.tvSellingPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
  }

  fun bind(items: List<ShellShelfItem>, callback: ShellShelfItemCallback) {
    // The item is looked up by bindingAdapterPosition, so `items` must be the same list, in the
    // same order, that the adapter counts.
    val item = items[bindingAdapterPosition]
    viewBinding.tvShellCount.text = "${item.shellCount}贝壳"
    viewBinding.tvSellingPrice.text = "${item.sellingPrice}元"
    viewBinding.tvDiscountPrice.text = "${item.discountPrice}元"
    // INVISIBLE keeps the view's space. For example, with 6 and 6 the regular price is hidden but
    // the discount price does not move.
    viewBinding.tvSellingPrice.visibility =
      if (item.sellingPrice == item.discountPrice) View.INVISIBLE else View.VISIBLE
    viewBinding.btnShellBuy.setOnClickListener {
      callback.onClickBuyButton(item)
    }
  }
}
