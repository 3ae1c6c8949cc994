package com.lorronex.coremodel.db

import android.content.Context
import com.lorronex.common.base.BaseApplication
import com.lorronex.database.DaoMaster
import com.lorronex.database.DaoSession

/**
 * Opens the app's greenDAO database (reading history, search history, follow states, read marks)
 * and holds its session.
 */
class DBHelper private constructor(private val context: Context) {

    private val openHelper = DaoMaster.DevOpenHelper(context, DB_NAME)

    val daoSession: DaoSession = DaoMaster(openHelper.writableDb).newSession()

    companion object {
        private const val DB_NAME = "news.db"

        @Volatile
        private var instance: DBHelper? = null

        /**
         * The helper of the running application. A new application instance (as in tests, one per
         * test) gets a helper of its own; the previous one is closed.
         */
        @Synchronized
        fun getInstance(): DBHelper {
            val application: Context = BaseApplication.getInstance()
            val current = instance
            if (current != null && current.context === application) {
                return current
            }
            current?.openHelper?.close()
            return DBHelper(application).also { instance = it }
        }
    }
}
