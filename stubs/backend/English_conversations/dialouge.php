{
 "data": [
  {
   "id": "1",
   "title": "Introducing Yourself"
  },
  {
   "id": "2",
   "title": "Talking About the Weather"
  },
  {
   "id": "3",
   "title": "Making an Appointment"
  },
  {
   "id": "4",
   "title": "Inviting a Friend to Dinner"
  },
  {
   "id": "5",
   "title": "Saying Goodbye"
  }
 ]
}
