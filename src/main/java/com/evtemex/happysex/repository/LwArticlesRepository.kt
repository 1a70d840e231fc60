/*
 * Loads article sub-categories, choice and hot article summaries, summaries for one sub-category,
 * and a single article's detail, each through an anonymous NetworkBoundResource built over the
 * injected DAO and ServiceApi. Every loader pairs a LiveData query on the database with a
 * ServiceApi call, and its save step swaps the stored rows of that kind for the fetched ones. Each
 * object is started before its LiveData is handed back. Only the sub-category loader can skip the
 * network, because every other shouldFetch returns true.
 */
package com.evtemex.happysex.repository

import androidx.lifecycle.LiveData

import com.evtemex.happysex.AppExecutors
import com.evtemex.happysex.repository.api.ApiResponse
import com.evtemex.happysex.repository.api.ServiceApi
import com.evtemex.happysex.repository.db.dao.LwArticleDao
import com.evtemex.happysex.repository.db.entity.LwArticleDetailEntity
import com.evtemex.happysex.repository.db.entity.LwArticleSummaryEntity
import com.evtemex.happysex.repository.db.entity.LwChoiceArticleSummaryEntity
import com.evtemex.happysex.repository.db.entity.LwHotArticleSummaryEntity
import com.evtemex.happysex.repository.db.entity.LwSubCategoryEntity
import com.evtemex.happysex.repository.resources.NetworkBoundResource
import com.evtemex.kotlin.collections.emptyToNull

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no state of its own besides the injected collaborators, so each call builds a fresh
 * resource and separate calls share only what they leave in the database.
 */
@Singleton
class LwArticlesRepository @Inject constructor(private val appExecutors: AppExecutors,
                                               private val serviceApi: ServiceApi,
                                               private val lwArticleDao: LwArticleDao) {

    fun loadLwSubCategoryEntityList(refresh: Boolean) =
        object : NetworkBoundResource<List<LwSubCategoryEntity>, List<LwSubCategoryEntity>>(appExecutors) {
            // Replaces the whole cached table: the plain-list read gives the rows now stored,
            // emptyToNull turns an empty list into null so the delete is skipped when nothing is
            // cached, and then the fetched list is inserted. With 3 rows stored and 2 fetched, all
            // 3 are deleted and the table ends with 2. An empty response leaves the table empty.
            override fun saveCallResult(callbackData: List<LwSubCategoryEntity>) {
                lwArticleDao.getLwSubCategoryEntities()
                    .emptyToNull()
                    ?.apply {
                        lwArticleDao.deleteLwSubCategoryEntity(*toTypedArray())
                    }
                lwArticleDao.saveLwSubCategoryEntity(*callbackData.toTypedArray())
            }

            // Fetches only on an explicit refresh or when the cached value is null or empty, so
            // repeated loads reuse stored sub-categories.
            override fun shouldFetch(data: List<LwSubCategoryEntity>?): Boolean =
                refresh || data.isNullOrEmpty()

            // Uses the observable query, unlike the one-off get call that saveCallResult uses to
            // find rows to delete.
            override fun loadFromDb(): LiveData<List<LwSubCategoryEntity>> =
                lwArticleDao.loadLwSubCategoryEntities()

            override fun createCall(): LiveData<ApiResponse<List<LwSubCategoryEntity>>> =
                serviceApi.loadLwSubCategoryList()
        }.start().asLiveData()

    fun loadLwChoiceArticleSummaryList() =
        object : NetworkBoundResource<List<LwChoiceArticleSummaryEntity>, List<LwChoiceArticleSummaryEntity>>(appExecutors) {
            // Follows the same delete-then-insert swap as the sub-category save, here for choice
            // summaries.
            override fun saveCallResult(callbackData: List<LwChoiceArticleSummaryEntity>) {
                lwArticleDao.getLwChoiceArticleSummaryEntities()
                    .emptyToNull()
                    ?.apply {
                        lwArticleDao.deleteLwChoiceArticleSummaryEntity(*toTypedArray())
                    }
                lwArticleDao.saveLwChoiceArticleSummaryEntity(*callbackData.toTypedArray())
            }

            override fun loadFromDb(): LiveData<List<LwChoiceArticleSummaryEntity>> =
                lwArticleDao.loadLwChoiceArticleSummaryEntities()

            override fun createCall(): LiveData<ApiResponse<List<LwChoiceArticleSummaryEntity>>> =
                serviceApi.loadLwChoiceArticleSummaryList()

            // Returns true whatever is cached, including null or an empty list, so unlike
            // sub-categories this list is requested on every load.
            override fun shouldFetch(data: List<LwChoiceArticleSummaryEntity>?): Boolean = true
        }.start().asLiveData()

    fun loadLwHotArticleSummaryList() =
        object : NetworkBoundResource<List<LwHotArticleSummaryEntity>, List<LwHotArticleSummaryEntity>>(appExecutors) {
            // Swaps the hot summaries in the same way, deleting only when some are stored.
            override fun saveCallResult(callbackData: List<LwHotArticleSummaryEntity>) {
                lwArticleDao.getLwHotArticleSummaryEntities()
                    .emptyToNull()
                    ?.apply {
                        lwArticleDao.deleteLwHotArticleSummaryEntity(*toTypedArray())
                    }
                lwArticleDao.saveLwHotArticleSummaryEntity(*callbackData.toTypedArray())
            }

            override fun loadFromDb(): LiveData<List<LwHotArticleSummaryEntity>> =
                lwArticleDao.loadLwHotArticleSummaryEntities()

            override fun createCall(): LiveData<ApiResponse<List<LwHotArticleSummaryEntity>>> =
                serviceApi.loadLwHotArticleSummaryList()

            // Always fetches, so cached hot summaries never stop a request.
            override fun shouldFetch(data: List<LwHotArticleSummaryEntity>?): Boolean = true
        }.start().asLiveData()

    fun loadLwArticleSummaryList(subCategoryCode: String) =
        object : NetworkBoundResource<List<LwArticleSummaryEntity>, List<LwArticleSummaryEntity>>(appExecutors) {
            // The delete covers only rows returned for subCategoryCode, so summaries cached under
            // other sub-categories stay in the table while this one's are replaced.
            override fun saveCallResult(callbackData: List<LwArticleSummaryEntity>) {
                lwArticleDao.getLwArticleSummaryEntities(subCategoryCode)
                    .emptyToNull()
                    ?.apply {
                        lwArticleDao.deleteLwArticleSummaryEntity(*toTypedArray())
                    }
                // Uses the DAO's generic save overload, not a summary-specific saver like the
                // other loaders.
                lwArticleDao.save(*callbackData.toTypedArray())
            }

            // Reads and deletes are keyed by the same subCategoryCode, so this LiveData sees
            // exactly the rows the save step replaces.
            override fun loadFromDb(): LiveData<List<LwArticleSummaryEntity>> =
                lwArticleDao.loadLwArticleSummaryEntities(subCategoryCode)

            override fun createCall(): LiveData<ApiResponse<List<LwArticleSummaryEntity>>> =
                serviceApi.loadLwArticleSummaryList(subCategoryCode)

            override fun shouldFetch(data: List<LwArticleSummaryEntity>?): Boolean = true
        }.start().asLiveData()

    fun loadArticleDetail(articleId: String) =
        object : NetworkBoundResource<LwArticleDetailEntity, LwArticleDetailEntity>(appExecutors) {
            // Removes the one cached detail for articleId when it exists, since the let block is
            // skipped on null, and then saves the fetched entity, so at most the old row for this
            // id is dropped first.
            override fun saveCallResult(callbackData: LwArticleDetailEntity) {
                lwArticleDao.getLwArticleDetailEntity(articleId)
                    ?.let {
                        lwArticleDao.delete(it)
                    }
                lwArticleDao.save(callbackData)
            }

            override fun loadFromDb(): LiveData<LwArticleDetailEntity> =
                lwArticleDao.loadLwArticleDetailEntity(articleId)

            override fun createCall(): LiveData<ApiResponse<LwArticleDetailEntity>> =
                serviceApi.loadLwArticleDetail(articleId)

            // The detail is requested on every load, even when a cached row exists.
            override fun shouldFetch(data: LwArticleDetailEntity?): Boolean = true
        }.start().asLiveData()
}
