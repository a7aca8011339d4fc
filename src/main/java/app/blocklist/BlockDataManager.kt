package app.blocklist

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import model.BlocklistSystemModel

class BlockDataManager {

    fun getAllTypedSystemDataSuccess(
        blocklistDao: BlocklistDao?,
        dataType: String
    ): List<BlocklistSystemModel>? {
        // A null DAO yields null here instead of throwing.
        return blocklistDao?.getSystemBlocksByType(dataType)
    }

    fun getAllTypedSystemDataExecute(
        scope: CoroutineScope,
        result: Ref.ObjectRef<List<BlocklistSystemModel>?>,
        getAllTypedSystemDataSuccess: suspend () -> List<BlocklistSystemModel>?
    ): Job {
        // result.element is set only when this job runs, so read it after the returned Job
        // completes; before that it keeps the caller's value.
        return scope.launch {
            result.element = getAllTypedSystemDataSuccess()
        }
    }


    fun insertHistorySuccess(
        blocklistDao: BlocklistDao?,
        history: BlocklistHistoryModel
    ){
        // Throws NullPointerException when blocklistDao is null, unlike the typed query above.
        blocklistDao!!.insertHistory(history)
    }

    fun removeBlockListSuccess(blocklistDao: BlocklistDao?, urlEntry: UrlEntry): Int {
        return blocklistDao!!.deleteBlock(urlEntry)
    }

    fun removeBlockListExecute(
        scope: CoroutineScope,
        result: Ref.ObjectRef<Int?>,
        removeBlockListSuccess: suspend () -> Int?
    ): Job {
        // Same contract as above: read result only after the job finishes.
        return scope.launch {
            result.element = removeBlockListSuccess ()
            Log.d("couroutineTesting","result : ${result.element}")
        }
    }


    fun removeHistorySuccess(
        blocklistDao: BlocklistDao?,
        model: BlocklistHistoryModel
    ): Int {
        return blocklistDao!!.deleteHistory(model)
    }

    fun removeHistoryExecute(
        scope: CoroutineScope,
        history: Ref.ObjectRef<Int?>,
        removeHistorySuccess: suspend () -> Int?
    ): Job {
        return scope.launch {
            history.element = removeHistorySuccess()
            Log.d("couroutineTesting", "result : ${history.element}")
        }
    }
}
