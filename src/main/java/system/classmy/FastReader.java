package system.classmy;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.logging.Logger;

public class FastReader {

    private static Logger log = Logger.getLogger(FastReader.class.getName());

    private Hashtable<Long, Integer> PointerID;//класс с коллекцией хранится с -> ключ значение
    private Hashtable<Integer, Long> PointerNumber;//класс с коллекцией хранится с -> ключ значение    2 хранения разный ключ
    //массив ФИО с идентификатором

    private String[] FullName, Name; //массив ФИО с идентификатором(не совпадает с  Hashtable) массивы для хранения Имён
    private long[] ID;
    //массив идентификаторов (не совпадает с  Hashtable)

    public void Read(String FileName) {
        try {
            ArrayList<String> list = new ArrayList<String>();
            BufferedReader rdr = Files.newBufferedReader(Paths.get(FileName), Charset.defaultCharset());
            // The first line is a header and is skipped; then each contact takes three lines: its
            // long identifier, full name and name.
            rdr.readLine();//первая строка пропускается
            String line;
            while ((line = rdr.readLine()) != null) {
                list.add(line);
            }
            rdr.close();
            // Three input lines make one slot, e.g. 9 lines after the header give arrays of length
            // 3.
            int Size = list.size() / 3;
            PointerID = new Hashtable<>();//указатель Hashtable<Long(идентификатор)>,Integer(номер cтрок в fullname>
            PointerNumber = new Hashtable<>();//указатель Hashtable<Integer(номер строки в fullname),Long(идентификатор)>
            FullName = new String[Size];//полные контакты
            Name = new String[Size];
            ID = new long[Size];
            for (int g = 0; g < Size; g++) {
                ID[g] = Long.parseLong(list.get(3 * g));
                FullName[g] = list.get(3 * g + 1);
                Name[g] = list.get(3 * g + 2);
                PointerID.put(ID[g], g);// K идентификатор, V номер fullName(g)
                PointerNumber.put(g, ID[g]);
            }
        } catch (Exception My) {
            log.info("Ошибка чтения");
        }
    }

    public long[] MassID() {
        return ID;
    }

    public String getFullName(long ID) {
        String FullNameL;
        // The ID must be in PointerID; an unknown ID yields null, and unboxing it throws
        // NullPointerException.
        FullNameL = FullName[PointerID.get(ID)];  //скобка это номер строки
        if (FullNameL != null) {
            return FullNameL;
        } else {
            return null;
        }
    }

    public int GetSize() {
        return FullName.length;
    }

    public String getName(long ID) {
        String NameL;
        NameL = Name[PointerID.get(ID)];  //скобка это номер строки
        if (NameL != null) {
            return NameL;
        } else {
            return null;
        }
    }

    public void NewIs(Long IDM) {
        // The new row index equals the current count, e.g. 3 IDs give index 3 and Size 4.
        int Size = ID.length+1;  //новое количество идентификаторов
        long[] IDb = new long[Size];
        System.arraycopy(ID, 0, IDb, 0, Size-1);
        IDb[Size-1] = IDM;
        ID = IDb;
        FullName = Arrays.copyOf(FullName, Size);
        Name = Arrays.copyOf(Name, Size);
        PointerID.put(IDb[Size-1], Size-1);
        PointerNumber.put(Size-1, IDb[Size-1]);

        // дописывает идентификатор в файл
try(FileWriter writer = new FileWriter("ID.txt", true))
{
    writer.write(IDM + System.lineSeparator());
    writer.flush();
}
catch(IOException ex){
    System.out.println(ex.getMessage());
}
    }

    /**
     * Returns the row index, or null when IDM is unknown.
     */
    public Integer NewIsEmpty(Long IDM) {
        return PointerID.get(IDM);
    }
}
