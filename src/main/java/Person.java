/**
 * Person is a class which is extended by the members of the team
 */
public class Person extends Character
{
    //wages is in millions
    private double wages;
    //reaction time for work tasks is a value between 0 and 1
    private double reactionTime;
    /**
     * Constructor for objects of class Person
     */
    public Person(){}
    
    public Person(String n)
    {
        super(n);
    }
    
    public double getReactionTime()
    {
        return reactionTime;
    }
    
    public void setReactionTime(double r)
    {
        reactionTime = validater(r);
    }
    
    public void changeReactionTime(double r)
    {
        reactionTime = validater(reactionTime+r);
    }
    //keeps money at a minimum of 0.01
    public double moneyValidater(double m)
    {
        if(m < 0.01)
        {
            return 0.01;
        }
        return m;
    }
    
    /**
     * The stored wage is w scaled by weight, e.g. 2 and 1.5 give 3 million.
     */
    public void setWages(double w, double weight)
    {
        wages = moneyValidater(w*weight);
    }
   
    /**
     * The weighted change is added to the current wage before the minimum is applied.
     */
    public void changeWages(double w, double weight)
    {
        wages = moneyValidater(wages+w*weight);
    }
    
    public double getWages()
    {
        return wages;
    }
}
