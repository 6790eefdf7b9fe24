import system.classmy.FastReader;

// Loads a contacts file, prints its contacts, then registers a new ID (appended to ID.txt).
public class Example {

    public static void main(String[] args) {
        FastReader reader = new FastReader();
        reader.Read(args[0]);
        for (long ID : reader.MassID()) {
            System.out.println(ID + " | " + reader.getFullName(ID) + " | " + reader.getName(ID));
        }
        Long NewID = Long.parseLong(args[1]);
        if (reader.NewIsEmpty(NewID) == null) {
            reader.NewIs(NewID);
        }
        System.out.println("ID " + NewID + " row " + reader.NewIsEmpty(NewID) + ", size " + reader.GetSize());
    }
}
