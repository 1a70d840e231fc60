/*
 * Supplies article data from LwArticlesRepository: sub-categories, choice and hot summaries,
 * summaries by a string key, and single article detail. Sub-categories are loaded per call with a
 * force flag. The rest go through public argument LiveData that the UI sets and result LiveData
 * that it observes, and each switchMap restarts its repository call on every new argument and
 * drops the older result.
 */
package com.evtemex.happysex.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtemex.happysex.repository.LwArticlesRepository
import com.evtemex.happysex.repository.db.entity.LwArticleDetailEntity
import com.evtemex.happysex.repository.db.entity.LwArticleSummaryEntity
import com.evtemex.happysex.repository.db.entity.LwChoiceArticleSummaryEntity
import com.evtemex.happysex.repository.db.entity.LwHotArticleSummaryEntity
import com.evtemex.happysex.repository.db.entity.LwSubCategoryEntity
import com.evtemex.happysex.repository.vo.Resource
import javax.inject.Inject

/**
 * @description: LwArticle相关
 */
class LwArticlesViewModel @Inject constructor(private val lwArticlesRepository: LwArticlesRepository) : ViewModel() {
    /**
     * force is handed straight to the repository, and each call yields a new LiveData, so callers
     * should keep the one they observe.
     */
    fun loadSubCategoryList(force: Boolean): LiveData<Resource<List<LwSubCategoryEntity>>> {
        return lwArticlesRepository.loadLwSubCategoryEntityList(force)
    }

    //精选文章
    val loadChoiceArticleSummaryListArgs = MutableLiveData<String>()
    val loadChoiceArticleSummaryList: LiveData<Resource<List<LwChoiceArticleSummaryEntity>>> =
            Transformations.switchMap(loadChoiceArticleSummaryListArgs) {
                // The posted string is ignored, so any value, repeated or not, only triggers a
                // reload.
                lwArticlesRepository.loadLwChoiceArticleSummaryList()
            }

    //热点文章
    val loadHotArticleSummaryListArgs = MutableLiveData<String>()
    val loadHotArticleSummaryList: LiveData<Resource<List<LwHotArticleSummaryEntity>>> =
            Transformations.switchMap(loadHotArticleSummaryListArgs) {
                // As with the choice list, the argument acts only as a refresh trigger.
                lwArticlesRepository.loadLwHotArticleSummaryList()
            }


    //文章
    val loadArticleSummaryListArgs = MutableLiveData<String>()
    val loadArticleSummaryList: LiveData<Resource<List<LwArticleSummaryEntity>>> =
            Transformations.switchMap(loadArticleSummaryListArgs) {
                lwArticlesRepository.loadLwArticleSummaryList(it)
            }

    //文章详情
    val loadArticleDetailArgs = MutableLiveData<String>()
    val loadArticleDetail: LiveData<Resource<LwArticleDetailEntity>> = Transformations.switchMap(loadArticleDetailArgs) {
        lwArticlesRepository.loadArticleDetail(it)
    }
}
