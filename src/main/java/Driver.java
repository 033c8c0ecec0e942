/**
 * Drivers are able to use perks, they are the core of the game and it will get 
 * ludicrous to be able to change everything :)
 */
public class Driver extends Person 
{
    private double health;
    private double awareness;

    /**
     * Constructor for objects of class Driver
     */
    public Driver()
    {
        setRole("Driver");
        setVars(0.1, 1);
    }  
    /**
     * Creates a new driver with a predetermined level. The personal variables 
     * will be uniform
     */
    public Driver(String n)
    {
        setRole("Driver");
        setName(n);
        setVars(0.1,1);
    } 
    /**
     * Creates a new driver with a predetermined level and a range for randomly
     * altering details
     */
    public Driver(double lvl, double rng)
    {
        setRole("Driver");
        setVarsRange(lvl,rng);     
    }
    /**
     * Creates a new driver with a predetermined level and a range for randomly
     * altering details
     */
    public Driver(String n, double lvl, double rng)
    {
        super(n);
        setRole("Driver");
        setVarsRange(lvl,rng);
    }  

    /**
     * Gets the level of the driver, the average of morale, health, reaction time and awareness
     */
    public double getLevel(){
        // For example, morale 0.2, health 0.4, reaction time 0.1 and awareness 0.3 give
        // (0.2+0.4+0.1+0.3)/4 = 0.25.
        return (getMorale()+health+getReactionTime()+awareness)/4;
    }

    /**
     * All four stats get num*w. The constructors without a level pass 0.1 and 1, so each stat is
     * set from 0.1.
     */
    public void setVars(double num, double w){
        setMorale(num*w);
        setReactionTime(num*w);
        setHealth(num*w);
        setAwareness(num*w);
    }

    /**
     * Takes an array of values and a weight and sets the values in order
     */
    public void setVars(double[] nums, double w){
        // nums needs at least four entries, read in the order morale, reaction time, health,
        // awareness. changeVars uses the same order.
        setMorale(nums[0]*w);
        setReactionTime(nums[1]*w);
        setHealth(nums[2]*w);
        setAwareness(nums[3]*w);
    }

    public void setVarsRange(double lvl, double rng){
        // Each stat draws its own randomPerc offset, so the four values differ. Wages come from
        // getLevel after the stats are set, so these two steps must stay in this order.
        setVars(new double[]{lvl+randomPerc(rng),lvl+randomPerc(rng),
            lvl+randomPerc(rng),lvl+randomPerc(rng)},1);
        setWages(getLevel()+randomPerc(rng),10);
    }

    public void setVarsRange(double[] lvl, double rng){
        setVars(new double[]{lvl[0]+randomPerc(rng),lvl[1]+randomPerc(rng),
            lvl[2]+randomPerc(rng),lvl[3]+randomPerc(rng)
        }, 1);
        setWages(getLevel()+randomPerc(rng),10);
    }

    public void changeVars(double num, double w){
        changeMorale(num*w);
        changeReactionTime(num*w);
        changeHealth(num*w);
        changeAwareness(num*w);
    }

    /**
     * Takes an array of values and a weight and changes the values in order
     */
    public void changeVars(double[] nums, double w){
        changeMorale(nums[0]*w);
        changeReactionTime(nums[1]*w);
        changeHealth(nums[2]*w);
        changeAwareness(nums[3]*w);
    }

    public double getHealth(){return health;}

    public double getAwareness(){return awareness;}

    public void setHealth(double h){health = validater(h);}

    public void setAwareness(double a){awareness = validater(a);}

    public void changeHealth(double h){health = validater(health + h);}

    public void changeAwareness(double a){awareness = validater(awareness + a);}

    public String response(){
        return getResponseClass().driverResponse(getMorale());
    }

}
