import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import wan.fei.cui.entity.HomeModel;

/**
 * A caller's view of the library: prints every home-page entry, then passes the first entry
 * through Java serialization and prints the copy that comes back.
 */
public class HomeExample
{
    public static void main(String[] args) throws Exception
    {
        List<HomeModel> entries = HomeModel.getData();
        for (int i = 0; i < entries.size(); i++)
        {
            HomeModel entry = entries.get(i);
            System.out.println((i + 1) + ". " + entry.title1);
            System.out.println("   link:   " + entry.url);
            System.out.println("   images: " + entry.img1 + " " + entry.img2 + " " + entry.img3);
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes))
        {
            out.writeObject(entries.get(0));
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())))
        {
            HomeModel copy = (HomeModel) in.readObject();
            System.out.println("Read back: " + copy.title1 + " " + copy.url);
        }
    }
}
