/*
 * Builds the app-wide networking and storage objects that Hilt hands to the rest of the program,
 * each created once per application because every provider is marked singleton. The network path
 * runs from one shared OkHttpClient, configured with interceptors and a custom SSL setup, into a
 * Retrofit instance that generates the ServiceApi implementation. On the storage side one Room
 * AppDatabase is built, and every DAO provider pulls its DAO from that same instance, so all DAOs
 * share one database. Hilt resolves these by parameter type, so the client must exist before
 * ServiceApi and the database before any DAO.
 */
package com.evtemex.happysex.di

import android.content.Context

import androidx.room.Room

import com.evtemex.happysex.Env
import com.evtemex.happysex.repository.api.ApiHeadersInterceptor
import com.evtemex.happysex.repository.api.AuthenticationInterceptor
import com.evtemex.happysex.repository.api.HttpConfig
import com.evtemex.happysex.repository.api.LiveDataCallAdapterFactory
import com.evtemex.happysex.repository.api.ServiceApi
import com.evtemex.happysex.repository.db.AppDatabase
import com.evtemex.happysex.repository.db.dao.ActiveCommentDao
import com.evtemex.happysex.repository.db.dao.ActiveDao
import com.evtemex.happysex.repository.db.dao.AppDao
import com.evtemex.happysex.repository.db.dao.ArticleDao
import com.evtemex.happysex.repository.db.dao.BlackListDao
import com.evtemex.happysex.repository.db.dao.BroadcastDao
import com.evtemex.happysex.repository.db.dao.ChatDao
import com.evtemex.happysex.repository.db.dao.FavoriteDao
import com.evtemex.happysex.repository.db.dao.FollowingDao
import com.evtemex.happysex.repository.db.dao.GiftDao
import com.evtemex.happysex.repository.db.dao.LocationDao
import com.evtemex.happysex.repository.db.dao.LwArticleDao
import com.evtemex.happysex.repository.db.dao.PhotoDao
import com.evtemex.happysex.repository.db.dao.RankDao
import com.evtemex.happysex.repository.db.dao.SearchDao
import com.evtemex.happysex.repository.db.dao.UserDao
import com.evtemex.happysex.repository.db.dao.VideoDao
import com.evtemex.happysex.repository.db.dao.VipDao
import com.evtemex.happysex.repository.db.dao.WalletDao
import com.evtemex.happysex.repository.utils.SSLUtils

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Installed in SingletonComponent, so these bindings live as long as the application and can be
 * injected anywhere in it.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {
    @Provides
    @Singleton
    fun provideOkHttpClient(@ApplicationContext context: Context): OkHttpClient {
        // The logging level comes from HttpConfig, so how much request and response detail is
        // logged is decided there rather than here.
        val logging = HttpLoggingInterceptor()
        logging.level = HttpConfig.HTTP_LEVEL
        // The socket factory is built from this same trust manager, and OkHttp needs that matching
        // pair passed together in the sslSocketFactory call below.
        val customTrustManager = SSLUtils.buildX509TrustManager(context)
        val sslSocketFactory = SSLUtils.buildSSLSocketFactory(customTrustManager)

        // Application interceptors run in the order they are added: headers first, then
        // authentication, then logging. Because logging is last, the logged request already
        // carries whatever the first two added. Moving logging earlier would hide those changes
        // from the log.
        return OkHttpClient.Builder()
            // 设置连接超时时间
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            // 添加 Header Interceptor
            .addInterceptor(ApiHeadersInterceptor(context))
            // 添加 Authentication Interceptor
            .addInterceptor(AuthenticationInterceptor(context))
            .addInterceptor(logging)
            .sslSocketFactory(sslSocketFactory, customTrustManager)
            .build()
    }

    @Provides
    @Singleton
    fun provideServiceApi(client: OkHttpClient): ServiceApi {
        // Converter order matters. Scalars is asked first and handles String and primitive bodies;
        // anything it declines falls through to Gson, which accepts any type and so must stay
        // last. Retrofit rejects a base URL whose path does not end in '/', so Env.BASE_URL must
        // keep that form.
        val retrofit = Retrofit.Builder()
            .baseUrl(Env.BASE_URL)
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
        // 创建API服务接口实例
        return retrofit.create(ServiceApi::class.java)
    }

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase {
        // The database file is named "hs-db". If the schema version changes and no migration is
        // defined, fallbackToDestructiveMigration makes Room drop and recreate the tables, so
        // locally stored data is lost instead of the app crashing.
        return Room.databaseBuilder(
            context.applicationContext,
            AppDatabase::class.java,
            "hs-db"
        ).fallbackToDestructiveMigration().build()
    }

    /**
     * Every DAO provider follows this pattern, returning a DAO from the one injected AppDatabase.
     * Hilt binds by return type, so a second provider returning the same DAO type would be a
     * duplicate-binding error.
     */
    @Provides
    @Singleton
    fun provideUserDao(database: AppDatabase): UserDao {
        return database.getUserDao()
    }

    @Provides
    @Singleton
    fun providePhotoDao(database: AppDatabase): PhotoDao {
        return database.getPhotoDao()
    }

    /**
     * The method and getter names say contacts, but the binding is for FollowingDao, and that
     * return type is what injection sites match on.
     */
    @Provides
    @Singleton
    fun provideContactsDao(database: AppDatabase): FollowingDao {
        return database.getContactsDao()
    }

    @Provides
    @Singleton
    fun provideFavoriteDao(database: AppDatabase): FavoriteDao {
        return database.getFavoriteDao()
    }

    @Provides
    @Singleton
    fun provideAppDao(database: AppDatabase): AppDao {
        return database.getAppDao()
    }

    @Provides
    @Singleton
    fun provideArticleDao(database: AppDatabase): ArticleDao {
        return database.getArticleDao()
    }

    @Provides
    @Singleton
    fun provideSearchDao(database: AppDatabase): SearchDao {
        return database.getSearchDao()
    }

    @Provides
    @Singleton
    fun provideBlackListDao(database: AppDatabase): BlackListDao {
        return database.getBlackListDao()
    }

    @Provides
    @Singleton
    fun provideActiveDao(database: AppDatabase): ActiveDao {
        return database.getActiveDao()
    }

    @Provides
    @Singleton
    fun provideVipDao(database: AppDatabase): VipDao {
        return database.getVipDao()
    }

    /**
     * Bound as WalletDao despite the method name; only the return type matters to Hilt.
     */
    @Provides
    @Singleton
    fun provideWealthDao(database: AppDatabase): WalletDao {
        return database.getWalletDao()
    }

    @Provides
    @Singleton
    fun provideChatDao(database: AppDatabase): ChatDao {
        return database.getChatDao()
    }
    @Provides
    @Singleton
    fun provideGiftDao(database: AppDatabase): GiftDao {
        return database.getGiftDao()
    }
    @Provides
    @Singleton
    fun provideRankDao(database: AppDatabase): RankDao {
        return database.getRankDao()
    }
    @Provides
    @Singleton
    fun provideVideoDao(database: AppDatabase): VideoDao {
        return database.getVideoDao()
    }
    @Provides
    @Singleton
    fun provideBroadcastDao(database: AppDatabase): BroadcastDao {
        return database.getBroadcastDao()
    }
    @Provides
    @Singleton
    fun provideLwArticleDao(database: AppDatabase): LwArticleDao {
        return database.getLwArticleDao()
    }

    @Provides
    @Singleton
    fun provideLocationDao(database: AppDatabase): LocationDao {
        return database.getLocationDao()
    }

    @Provides
    @Singleton
    fun provideActiveCommentDao(database: AppDatabase): ActiveCommentDao {
        return database.getActiveCommentDao()
    }

    /**
     * Binds plain, unqualified Context to the application context, so classes that ask for Context
     * without the qualifier get the application-scoped one.
     */
    @Provides
    @Singleton
    fun provideContext(@ApplicationContext context: Context): Context {
        return context
    }
}
