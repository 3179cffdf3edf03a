/*
 * Exercises the local_documents DAO on an in-memory Room database. A single test inserts two
 * documents with the same name and then walks through lookup, print marking, expiry and deletion.
 * Each step relies on the rows left by the step before it.
 */
package app.persistence

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.zaltevik.core.data.local.ZaltevikDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The local_documents queries on a real ZaltevikDatabase. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DocumentLocalStoreTest {
    /**
     * Queries run on the test thread under runBlocking, so main-thread queries are allowed. The
     * in-memory data is gone once close() runs.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ZaltevikDatabase::class.java)
        .allowMainThreadQueries().build()
    private val dao = db.localDocumentDao()

    @After
    fun close() = db.close()

    /**
     * Every row has size 100 and 2 pages, so the name-and-size lookup matches both documents.
     */
    private fun doc(id: String, name: String, addedAt: Long, expiresAt: Long? = null) =
        LocalDocumentEntity(id, name, 100L, 2, "/files/$id.pdf", addedAt, expiresAt, null)

    @Test
    fun insertQueryMarkAndExpire() = runBlocking {
        dao.insert(doc("a", "report.pdf", 10L))
        dao.insert(doc("b", "report.pdf", 20L, expiresAt = 50L))
        assertEquals(doc("a", "report.pdf", 10L), dao.getById("a"))
        // Rows come newest first: b, added at 20, comes before a, added at 10.
        assertEquals(listOf("b", "a"), dao.observeEntities().first().map { it.id })
        // The newest unprinted match by name and size; once printed, the other one.
        assertEquals("b", dao.findForContentLookup("report.pdf", 100L)?.id)
        dao.markPrinted("b", 30L)
        // The second mark does not overwrite the first, so printedAt stays at 30.
        dao.markPrinted("b", 40L)
        assertEquals(30L, dao.getById("b")?.printedAt)
        assertEquals("a", dao.findForContentLookup("report.pdf", 100L)?.id)
        // b's expiry has passed; a has none, was never printed and is old enough.
        assertEquals(setOf("a", "b"), dao.findExpired(60L, 15L).map { it.id }.toSet())
        // With 5, a's addedAt of 10 no longer qualifies, and only b remains.
        assertEquals(listOf("b"), dao.findExpired(60L, 5L).map { it.id })
        dao.deleteById("a")
        assertNull(dao.getById("a"))
    }
}
