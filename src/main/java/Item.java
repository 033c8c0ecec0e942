/**
 * Something in a room that the player can look at and pick up to read its description.
 */
public class Item
{
    private String name;
    private String desc;

    public void setName(String n)
    {
        name = n;
    }

    public String getName()
    {
        return name;
    }

    public void setDesc(String d)
    {
        desc = d;
    }

    public String getDesc()
    {
        return desc;
    }
}
