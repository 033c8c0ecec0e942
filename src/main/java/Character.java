import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;

/**
 * Base for people in the game. Morale is always kept in [0, 1].
 */
public class Character{
    private CreateNames CN = new CreateNames();
    private Response R = new Response();
    private String name;
    private Room currentRoom;
    private String role;
    /**
     * Stays 0 until set.
     */
    private double morale;

    public Character(){
        name = CN.getRandomFullName();
    }

    public Character(String n){
        name = n;
    }

    /**
     * Clamps to [0, 1].
     */
    public double validater(double num){
        if(num>1){
            return 1;
        }else if(num<0){
            return 0;
        }else{
            return num;
        }
    }

    public CreateNames getCN(){
        return this.CN;
    }

    public Response getResponseClass(){
        return this.R;
    }

    /*Getter and setter for name. Randomizer for name*/
    public String getName(){
        return name;
    }

    public void setName(String n){
        this.name = n;
    }

    public void randomizeName(){
        setName(getCN().getRandomFullName());
    }

    public double getMorale(){
        return morale;
    }

    public void setMorale(double m){
        morale = validater(m);
    }

    public void changeMorale(double m){
        morale = validater(morale + m);
    }

    /*getter and setter for room*/
    public Room getCurrentRoom(){
        return currentRoom;
    }

    public void setCurrentRoom(Room r){
        currentRoom = r;
    }

    /**
     * Draws 0 to 5, where 0 to 3 are directions. The character stays put if that direction is null
     * or leads to the teleporter; on 5 a non-driver also gets a new name.
     */
    public void moveRoom(){
        Random random = new Random();
        int num = random.nextInt(6);

        if(currentRoom.pickDirection(num)!=null && (!("teleporter".equals(currentRoom.pickDirection(num).getName())))){
            Room newRoom = currentRoom.pickDirection(num);
            currentRoom = newRoom;
        }
        if(num==5 && (!(this instanceof Driver))){
            randomizeName();
        }
    }

    public void setRole(String r){
        this.role = r;
    }

    public String getRole(){
        return this.role;
    }

    public double randomPerc(double range){
        DecimalFormat df = new DecimalFormat("#.000", DecimalFormatSymbols.getInstance(Locale.ROOT));
        // As Championship.randomPerc, but range must round to at least 0.001. The result is a
        // signed multiple of 0.001 with magnitude below range.
        int newRange = (int)(1000*Double.valueOf(df.format(range)));

        Random random = new Random();
        int perc = random.nextInt(newRange);
        int add = random.nextInt(2);
        return (perc/1000.0)*(add*2-1);//allows for negative numbers
    }
}
