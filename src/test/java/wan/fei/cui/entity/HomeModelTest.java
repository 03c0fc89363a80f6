/*
 * Tests that HomeModel.getData returns eleven entries with fixed first and last contents, and that
 * each call hands out a new list of new entries, so a caller's changes do not carry over. A second
 * test sends one hand-built entry and then the whole list through a Java serialization round trip
 * via roundTrip. It compares each result field by field with assertFields, so the checks hold
 * whether or not HomeModel defines equals.
 */
package wan.fei.cui.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.junit.Test;

/**
 * Checks the home page's entries as getData serves them, and that entries survive serialization.
 */
public class HomeModelTest
{
    @Test
    public void getDataServesElevenEntriesInOrderAndFreshEachCall()
    {
        List<HomeModel> entries = HomeModel.getData();
        assertEquals(11, entries.size());

        HomeModel first = entries.get(0);
        assertEquals("如何选购冰种翡翠戒指？", first.title1);
        assertTrue(first.title2.startsWith("因为翡翠戒面体积小"));
        assertEquals("https://www.aitaocui.cn/article/uploads/allimg/160705/0922342430-0.png", first.img1);
        assertEquals("https://www.aitaocui.cn/article/uploads/allimg/160705/0922343945-1.png", first.img2);
        assertEquals("http://img.mp.itc.cn/upload/20170708/738ecc35405c41158ed24a5d3c8bc037_th.jpg", first.img3);
        assertEquals("https://www.aitaocui.cn/xueyuan/feicui/28371.html", first.url);

        HomeModel last = entries.get(10);
        assertEquals("什么是83玉？", last.title1);
        assertTrue(last.title2.startsWith("翡翠市场种类繁多"));
        assertEquals("https://www.aitaocui.cn/article/uploads/allimg/160704/53-160F41541361R.png", last.img1);
        assertEquals("https://www.aitaocui.cn/article/uploads/allimg/160704/16002J223-1.jpg", last.img2);
        assertEquals("https://img9.doubanio.com/view/note/l/public/p50672455.webp", last.img3);
        assertEquals("https://www.aitaocui.cn/xueyuan/feicui/28319.html", last.url);

        // What a caller does to one list or its entries never reaches the next call.
        first.title1 = "changed";
        assertEquals("如何选购冰种翡翠戒指？", HomeModel.getData().get(0).title1);
        entries.clear();
        // If the list were shared between calls, the clear above would make this size 0.
        assertEquals(11, HomeModel.getData().size());
    }

    @Test
    public void entriesAndTheListSurviveSerialization() throws Exception
    {
        // img2 is null on purpose, so the test also covers a null field being written and read
        // back as null.
        HomeModel own = new HomeModel("t1", "t2", "img1", null, "img3", "url");
        assertFields((HomeModel) roundTrip(own), "t1", "t2", "img1", null, "img3", "url");

        List<HomeModel> entries = HomeModel.getData();
        @SuppressWarnings("unchecked")
        List<HomeModel> copies = (List<HomeModel>) roundTrip(entries);
        assertEquals(entries.size(), copies.size());
        for (int i = 0; i < entries.size(); i++)
        {
            HomeModel e = entries.get(i);
            assertFields(copies.get(i), e.title1, e.title2, e.img1, e.img2, e.img3, e.url);
        }
    }

    /** Writes an object with ObjectOutputStream and reads it back. */
    private static Object roundTrip(Object value) throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes))
        {
            // Closing the stream before toByteArray flushes ObjectOutputStream's buffered data, so
            // the byte array is complete when the input stream reads it.
            out.writeObject(value);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())))
        {
            return in.readObject();
        }
    }

    /** Asserts every field of an entry, in the constructor's order. */
    private static void assertFields(HomeModel model, String t1, String t2, String img1, String img2,
            String img3, String url)
    {
        // The expected values follow the constructor's argument order, so callers can pass the
        // same values they gave to new HomeModel.
        assertEquals(t1, model.title1);
        assertEquals(t2, model.title2);
        assertEquals(img1, model.img1);
        assertEquals(img2, model.img2);
        assertEquals(img3, model.img3);
        assertEquals(url, model.url);
    }
}
