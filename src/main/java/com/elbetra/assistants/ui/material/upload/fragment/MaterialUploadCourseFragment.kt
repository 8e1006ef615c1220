/*
 * Shows a course upload screen made of two lists: entry items built from
 * MaterialUploadModel.getList(), and a preview of the user's own uploaded course records fetched
 * by CourseModel.getMyUploadCourse. The entry list is bound once in onViewCreated. The record list
 * starts empty and is filled each time updateRecord runs. Every click that opens another screen
 * first passes through UserInfo.checkLogin with the host activity mAct, and the empty-state view
 * acts as a retry control.
 */
package com.elbetra.assistants.ui.material.upload.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.material.course.CourseBean
import com.elbetra.assistants.ui.material.course.CourseModel
import com.elbetra.assistants.ui.material.course.MaterialCourseRecordDetailActivity
import com.elbetra.assistants.ui.material.upload.MaterialUploadModel
import com.elbetra.assistants.ui.material.upload.MaterialUploadRecordActivity
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemMaterialUploadRecord1Binding
import com.dramerix.elbetra.assistant.databinding.AdapterItemMaterialUploadRule1Binding
import com.dramerix.elbetra.assistant.databinding.FragmentUploadMaterialCourseBinding

class MaterialUploadCourseFragment:MaterialUploadCommFragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated and in the updateRecord callback, so
     * those must run after the view is inflated.
     */
    private lateinit var bind : FragmentUploadMaterialCourseBinding
    /**
     * Held as a field, unlike the entry adapter, so updateRecord can push fresh records into it
     * later; null until onViewCreated builds it.
     */
    private var mAdapter : ViewBindingAdapter<CourseBean,AdapterItemMaterialUploadRecord1Binding>? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentUploadMaterialCourseBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.recyclerView.adapter = object : ViewBindingAdapter<CourseBean, AdapterItemMaterialUploadRule1Binding>(MaterialUploadModel.getList()){
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterItemMaterialUploadRule1Binding {
                return AdapterItemMaterialUploadRule1Binding.inflate(inflater,parent,false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemMaterialUploadRule1Binding>,
                position: Int,
                item: CourseBean
            ) {

                // Marks the holder as not recyclable, so the RecyclerView keeps this row's view
                // instead of reusing it for another position.
                holder.setIsRecyclable(false)
                // The image comes from item.type, and the placeholder shows until the load
                // finishes or if it fails.
                GlideUtils.load(holder.bind.ivItemImage,item.type,R.mipmap.default_placeholder)
                holder.bind.tvItemName.text = ""
                holder.bind.tvItemDesc.text = ""
                holder.itemView.setOnClickListener {
                    UserInfo.checkLogin(mAct) {
                        // Runs only once checkLogin lets the click through; the item and the value
                        // 3 are passed on unchanged.
                        MaterialUploadModel.openMaterialUploadCourseActivity(mAct, item, 3)
                    }
                }

            }
        }

        mAdapter = object : ViewBindingAdapter<CourseBean,AdapterItemMaterialUploadRecord1Binding>(){
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterItemMaterialUploadRecord1Binding {
                return AdapterItemMaterialUploadRecord1Binding.inflate(inflater,parent,false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemMaterialUploadRecord1Binding>,
                position: Int,
                item: CourseBean
            ) {

                GlideUtils.load(holder.bind.ivItemImage,item.cover,R.mipmap.default_placeholder1,LiveModel.dp80,LiveModel.dp142)
                holder.bind.tvItemName.text = item.updateTime
                // uploadStateRes is used directly as a drawable resource id for the record's
                // upload-state flag.
                holder.bind.ivItemFlag.setImageResource(item.uploadStateRes)
                holder.itemView.setOnClickListener {
                    UserInfo.checkLogin(mAct) {
                        MaterialCourseRecordDetailActivity.start(mAct,item.idStr)
                    }
                }
            }

            // show at most 3 records here
            override fun getItemCount(): Int {

                // For example, with 7 records the list lays out only the first 3 rows; with 2
                // records it falls through to the base count.
                if (data.size > 3){
                    return 3
                }
                return super.getItemCount()
            }
        }

        bind.recordRecyclerView.adapter = mAdapter

        bind.tvMore.setOnClickListener {
            UserInfo.checkLogin(mAct) {
                MaterialUploadRecordActivity.start(mAct, 2)
            }
        }

        bind.llEmpty.setOnClickListener {
            // initConfig is empty in this class, so the retry in practice only reloads the
            // records.
            initConfig()
            updateRecord()
        }

    }

    override fun initConfig() {

    }

    override fun updateRecord(){

        // Results arrive in a callback that replaces the adapter data; the empty view is shown
        // only for an empty list and is otherwise INVISIBLE, so it still keeps its layout space.
        CourseModel.getMyUploadCourse(1) {
            mAdapter?.updateData(it)
            bind.llEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.INVISIBLE
        }


    }

}
