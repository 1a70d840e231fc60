/*
 * Lets the user choose up to three tags for their own profile from a catalogue of tags, then save
 * the choice. onCreate starts two loads. The user's info fills tagList with the names already
 * selected. The catalogue fills mTagItemList. Either load finishing calls updateView, which
 * rebuilds the tag views and marks those named in tagList as selected. Tapping a tag toggles it in
 * both the view and tagList. The completed action writes tagList back into the cached MyInfoEntity
 * and sets it as updateMyInfoArgs, and the updateMyInfo observer reports the result.
 */
package com.evtemex.happysex.ui.modules.my.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityMyTagsBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.db.entity.MyInfoEntity
import com.evtemex.happysex.repository.dto.MyInfo
import com.evtemex.happysex.repository.dto.TagItem
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.viewmodel.TagsViewModel
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.evtemex.happysex.utils.Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class MyTagsActivity : Hilt_MyTagsActivity() {

    companion object {

        /**
         * Cap enforced in onClickTagItem: selecting beyond this count shows a tip instead of
         * adding the tag.
         */
        const val USER_TAGS_COUNT_MAX = 3
    }


    private lateinit var viewBinding: ActivityMyTagsBinding

    private lateinit var dialog: ProgressDialog
    private val userViewModel: UserViewModel by viewModels()
    private val tagsViewModel: TagsViewModel by viewModels()

    /**
     * Null until the first successful info load; while null, onClickActionCompleted sends nothing.
     */
    private var mMyInfoEntity: MyInfoEntity? = null

    /**
     * Names of the selected tags; both the selected state of each tag view and the saved value
     * come from this list.
     */
    private val tagList: MutableList<String> = mutableListOf()
    private val mTagItemList: MutableList<TagItem> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMyTagsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setupBackButton()
        setupTitle()
        setMenu1Text(R.string.action_completed) { onClickActionCompleted() }

        dialog = progressDialog()

        // The two loads may finish in either order, so both completion paths end in updateView.
        userViewModel.loadMyInfo(true).observe(this, ::onLoadMyInfoResourceChanged)
        userViewModel.updateMyInfo.observe(this, ::onUpdateMyInfoResourceChanged)

        tagsViewModel.loadUserTagItems().observe(this, ::onLoadUserTagItemsResourceChanged)
    }

    fun onLoadMyInfoResourceChanged(resource: Resource<MyInfoEntity>) {
        showProgressDialog(R.string.progress_message_loading, resource) {
            mMyInfoEntity = it
            updateMyInfoView()
        }
    }

    private fun onUpdateMyInfoResourceChanged(resource: Resource<MyInfo>) {
        showProgressDialog(R.string.progress_message_updating, resource) {
            showText("修改成功")
        }
    }

    private fun onLoadUserTagItemsResourceChanged(resource: Resource<List<TagItem>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                dialog.dismiss()
                // A null payload is treated as an empty list, which shows the empty-state text.
                onLoadTagListCompleted(resource.data ?: arrayListOf())
            }

            Status.LOADING -> {
                dialog.setMessage(R.string.progress_message_loading)
                dialog.show()
            }

            Status.ERROR -> {
                dialog.dismiss()
                onLoadDataFailed(resource.message)
            }
        }
    }

    private fun updateMyInfoView() {
        if (mMyInfoEntity != null) {
            // Clearing first replaces the selection, so a repeated info emission does not
            // duplicate names.
            tagList.clear()
            tagList.addAll(Utils.userTagsToList(mMyInfoEntity!!.tags))

            updateView()
        }
    }

    private fun onLoadTagListCompleted(tagItemList: List<TagItem>) {
        mTagItemList.clear()
        mTagItemList.addAll(tagItemList)

        updateView()
    }

    /**
     * Rebuilds every tag view on each call. A name in tagList that is absent from the catalogue
     * gets no view but stays in tagList and is still saved.
     */
    fun updateView() {
        if (mTagItemList.isEmpty()) {
            viewBinding.contentView.tvEmpty.text = "暂无标签信息"
            viewBinding.contentView.flexbox.visibility = View.INVISIBLE
            viewBinding.contentView.tvEmpty.visibility = View.VISIBLE
        }
        else {
            viewBinding.contentView.tvEmpty.text = null
            viewBinding.contentView.tvEmpty.visibility = View.GONE
            viewBinding.contentView.flexbox.visibility = View.VISIBLE
            // Without this, each call would append another copy of every tag view.
            viewBinding.contentView.flexbox.removeAllViews()
            val layoutInflater = LayoutInflater.from(this)
            mTagItemList.forEach {
                val view = layoutInflater.inflate(R.layout.item_tag, viewBinding.contentView.flexbox, false)
                view as TextView
                view.text = it.tag
                // Example: tagList [a, b] and catalogue [a, c] give a selected and c unselected.
                view.isSelected = tagList.contains(it.tag)
                view.setOnClickListener(::onClickTagItem)
                viewBinding.contentView.flexbox.addView(view)
            }
        }
    }

    fun onLoadDataFailed(errorMessage: String?) {
        // Existing tag views are not removed, only hidden behind the error text.
        viewBinding.contentView.tvEmpty.text = errorMessage
        viewBinding.contentView.tvEmpty.visibility = View.VISIBLE
        viewBinding.contentView.flexbox.visibility = View.INVISIBLE
    }

    private fun onClickActionCompleted() {
        // An empty selection is rejected before anything is sent.
        if (tagList.size == 0) {
            showText("至少选择一个标签")
            return
        }

        if (mMyInfoEntity != null) {
            // The cached entity is changed in place and then set as the update argument.
            mMyInfoEntity!!.tags = Utils.userTagsToString(tagList)
            userViewModel.updateMyInfoArgs.value = mMyInfoEntity!!
        }
    }

    private fun onClickTagItem(itemView: View) {
        // The view's own text is the tag name, so the name stored matches what updateView compares
        // against.
        val name = (itemView as TextView).text.toString()

        if (itemView.isSelected) {
            itemView.isSelected = false
            tagList.remove(name)
        }
        else {
            // Only adding is capped: with three selected, a fourth tap shows the tip and leaves
            // the view and list unchanged, while deselecting always works.
            if (tagList.size >= USER_TAGS_COUNT_MAX) {
                showText(getString(R.string.tag_select_count_tip, USER_TAGS_COUNT_MAX))
            }
            else {
                itemView.isSelected = true
                tagList.add(name)
            }
        }
    }
}
